// Stands in for Android Components' saved login picker (not served): a plain view.
package mozilla.components.feature.prompts.login

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LoginSelectBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
