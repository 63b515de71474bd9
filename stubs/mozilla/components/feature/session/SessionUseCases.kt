// Stands in for Android Components' feature-session use cases (not served). There is no engine
// here: loading a URL is reported to the store as done at once.
package mozilla.components.feature.session

import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore

class SessionUseCases(store: BrowserStore) {
    class LoadUrlUseCase(private val store: BrowserStore) {
        operator fun invoke(url: String, sessionId: String? = null) {
            val id = sessionId ?: store.state.selectedTabId ?: return
            store.dispatch(ContentAction.UpdateLoadingStateAction(id, true))
            store.dispatch(ContentAction.UpdateUrlAction(id, url))
            store.dispatch(ContentAction.UpdateLoadingStateAction(id, false))
        }
    }

    class ReloadUrlUseCase(private val store: BrowserStore) {
        operator fun invoke(sessionId: String? = null) {
            store.state.findCustomTabOrSelectedTab(sessionId)?.let { LoadUrlUseCase(store)(it.content.url, it.id) }
        }
    }

    val loadUrl = LoadUrlUseCase(store)
    val reload = ReloadUrlUseCase(store)
}
