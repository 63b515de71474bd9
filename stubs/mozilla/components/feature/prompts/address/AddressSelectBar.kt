// Stands in for Android Components' saved address picker (not served): a plain view.
package mozilla.components.feature.prompts.address

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class AddressSelectBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
