// Stands in for Android Components' feature-tabs use cases (not served).
package mozilla.components.feature.tabs

import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.action.UndoAction
import mozilla.components.browser.state.state.createTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.session.SessionUseCases

class TabsUseCases(private val store: BrowserStore) {
    class UndoTabRemovalUseCase(val store: BrowserStore) {
        operator fun invoke() = store.dispatch(UndoAction.RestoreRecoverableTabs)
    }

    fun addTab(url: String, selectTab: Boolean = true, private: Boolean = false): String {
        val tab = createTab(url, private)
        store.dispatch(TabListAction.AddTabAction(tab, selectTab))
        // The store marks the URL loaded at once here, whereas the library has the engine load it.
        SessionUseCases.LoadUrlUseCase(store)(url, tab.id)
        return tab.id
    }

    fun removeTab(tabId: String) = store.dispatch(TabListAction.RemoveTabAction(tabId))

    fun selectTab(tabId: String) = store.dispatch(TabListAction.SelectTabAction(tabId))

    val undo = UndoTabRemovalUseCase(store)
}
