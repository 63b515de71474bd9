// Stands in for Android Components' menu button (not served): a plain view.
package mozilla.components.browser.menu.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
