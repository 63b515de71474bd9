// Stands in for Android Components' BrowserStore (not served): holds the browser state and applies
// the actions the app dispatches, for real.
package mozilla.components.browser.state.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.action.UndoAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.UndoHistoryState

class BrowserStore(initialState: BrowserState = BrowserState()) {
    private val mutableFlow = MutableStateFlow(initialState)
    val flow: StateFlow<BrowserState> = mutableFlow
    val state: BrowserState get() = mutableFlow.value

    /**
     * The state is reduced at once on the caller's thread and no middleware runs, so the new state
     * is in place when this returns, whereas Android Components queues the action and returns a
     * Job.
     */
    @Synchronized
    fun dispatch(action: BrowserAction) {
        mutableFlow.value = reduce(state, action)
    }

    private fun reduce(state: BrowserState, action: BrowserAction): BrowserState = when (action) {
        is TabListAction.AddTabAction -> state.copy(
            tabs = state.tabs + action.tab,
            selectedTabId = if (action.select || state.selectedTabId == null) action.tab.id else state.selectedTabId,
        )
        is TabListAction.SelectTabAction -> state.copy(selectedTabId = action.tabId)
        is TabListAction.RemoveTabAction -> {
            val tab = state.tabs.firstOrNull { it.id == action.tabId }
            if (tab == null) state else {
                val tabs = state.tabs - tab
                val wasSelected = state.selectedTabId == tab.id
                state.copy(
                    tabs = tabs,
                    selectedTabId = if (wasSelected) (tabs.firstOrNull { it.id == tab.parentId } ?: tabs.lastOrNull())?.id else state.selectedTabId,
                    undoHistory = UndoHistoryState(if (wasSelected) tab.id else null, listOf(tab)),
                )
            }
        }
        is UndoAction.RestoreRecoverableTabs -> state.copy(
            tabs = state.tabs + state.undoHistory.tabs,
            selectedTabId = state.undoHistory.selectedTabId ?: state.selectedTabId,
            undoHistory = UndoHistoryState(),
        )
        is ContentAction.UpdateUrlAction -> state.updateContent(action.sessionId) { it.copy(url = action.url) }
        is ContentAction.UpdateLoadingStateAction -> state.updateContent(action.sessionId) { it.copy(loading = action.loading) }
        is ContentAction.FullScreenChangedAction -> state.updateContent(action.sessionId) { it.copy(fullScreen = action.fullScreenEnabled) }
        is ContentAction.ViewportFitChangedAction ->
            state.updateContent(action.sessionId) { it.copy(layoutInDisplayCutoutMode = action.layoutInDisplayCutoutMode) }
        is ContentAction.UpdateDownloadAction ->
            state.copy(downloads = state.downloads + (action.download.id to action.download.copy(sessionId = action.sessionId)))
        is DownloadAction.AddDownloadAction -> state.copy(downloads = state.downloads + (action.download.id to action.download))
    }

    private fun BrowserState.updateContent(id: String, update: (ContentState) -> ContentState) = copy(
        tabs = tabs.map { if (it.id == id) it.copy(content = update(it.content)) else it },
        customTabs = customTabs.map { if (it.id == id) it.copy(content = update(it.content)) else it },
    )
}
