// Stands in for Android Components' saved card picker (not served): a plain view.
package mozilla.components.feature.prompts.creditcard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CreditCardSelectBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
