// Stands in for Android Components' browser-state actions (not served): the ones the app dispatches.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.content.DownloadState

/**
 * This holds far fewer subclasses than Android Components' BrowserAction, so a `when` over these
 * sealed classes is exhaustive with fewer branches.
 */
sealed class BrowserAction

sealed class TabListAction : BrowserAction() {
    data class AddTabAction(val tab: TabSessionState, val select: Boolean = false) : TabListAction()
    data class SelectTabAction(val tabId: String) : TabListAction()
    data class RemoveTabAction(val tabId: String) : TabListAction()
}

sealed class ContentAction : BrowserAction() {
    data class UpdateUrlAction(val sessionId: String, val url: String) : ContentAction()
    data class UpdateLoadingStateAction(val sessionId: String, val loading: Boolean) : ContentAction()
    data class UpdateDownloadAction(val sessionId: String, val download: DownloadState) : ContentAction()
    data class FullScreenChangedAction(val sessionId: String, val fullScreenEnabled: Boolean) : ContentAction()
    data class ViewportFitChangedAction(val sessionId: String, val layoutInDisplayCutoutMode: Int) : ContentAction()
}

sealed class DownloadAction : BrowserAction() {
    data class AddDownloadAction(val download: DownloadState) : DownloadAction()
}

sealed class UndoAction : BrowserAction() {
    object RestoreRecoverableTabs : UndoAction()
}
