// Stands in for Android Components' tab thumbnail (not served): a plain view.
package mozilla.components.browser.tabstray.thumbnail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TabThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
