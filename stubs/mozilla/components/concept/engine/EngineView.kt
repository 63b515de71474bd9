// Stands in for Android Components' concept-engine view (not served).
package mozilla.components.concept.engine

import android.graphics.Bitmap
import android.view.View

interface EngineView {
    fun captureThumbnail(onFinish: (Bitmap?) -> Unit)

    fun asView(): View = this as View
}
