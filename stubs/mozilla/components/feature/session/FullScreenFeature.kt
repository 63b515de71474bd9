// Stands in for Android Components' feature-session FullScreenFeature (not served): watches the
// shown tab's full-screen flag and viewport fit in the store and reports each change.
package mozilla.components.feature.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore

class FullScreenFeature(
    private val store: BrowserStore,
    private val tabId: String?,
    private val viewportFitChanged: (Int) -> Unit,
    private val fullScreenChanged: (Boolean) -> Unit,
) {
    fun start(scope: CoroutineScope) = scope.launch {
        var fullScreen = false
        var viewportFit = 0
        store.flow.mapNotNull { it.findCustomTabOrSelectedTab(tabId)?.content }.collect { content ->
            if (content.fullScreen != fullScreen) {
                fullScreen = content.fullScreen
                fullScreenChanged(fullScreen)
            }
            if (content.layoutInDisplayCutoutMode != viewportFit) {
                viewportFit = content.layoutInDisplayCutoutMode
                viewportFitChanged(viewportFit)
            }
        }
    }
}
