// Stands in for Android Components' tab counter (not served): a plain view.
package mozilla.components.ui.tabcounter

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class TabCounter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
