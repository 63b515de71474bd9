// Stands in for GeckoView's engine view (not served, a renderer): it draws nothing.
package mozilla.components.browser.engine.gecko

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import mozilla.components.concept.engine.EngineView

class GeckoEngineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), EngineView {
    override fun captureThumbnail(onFinish: (Bitmap?) -> Unit) = onFinish(null)
}
