// Stands in for Android Components' browser toolbar (not served): a plain view.
package mozilla.components.browser.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BrowserToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
