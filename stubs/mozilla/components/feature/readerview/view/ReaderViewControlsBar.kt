// Stands in for Android Components' reader view controls (not served): a plain view.
package mozilla.components.feature.readerview.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ReaderViewControlsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
