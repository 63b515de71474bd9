// Stands in for Android Components' session use cases (not served).
package mozilla.components.feature.session

import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.store.BrowserStore

class SessionUseCases(store: BrowserStore) {
    val reload: ReloadUrlUseCase by lazy { ReloadUrlUseCase(store) }

    class ReloadUrlUseCase(private val store: BrowserStore) {
        operator fun invoke(tabId: String) {
            store.dispatch(EngineAction.ReloadAction(tabId))
        }
    }
}
