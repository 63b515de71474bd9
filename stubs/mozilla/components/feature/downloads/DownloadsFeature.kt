// Stands in for Android Components' feature-downloads (not served). No file is fetched here: it
// watches the store's downloads of one tab (the selected one when none is given) and reports each
// that stops; a retry sets it going again.
package mozilla.components.feature.downloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore

class DownloadsFeature(private val store: BrowserStore, private val tabId: String?) {
    class DownloadManager(private val store: BrowserStore) {
        fun tryAgain(id: String) {
            store.state.downloads[id]?.let {
                store.dispatch(DownloadAction.AddDownloadAction(it.copy(status = DownloadState.Status.DOWNLOADING)))
            }
        }
    }

    val downloadManager = DownloadManager(store)
    var onDownloadStopped: (DownloadState, String, DownloadState.Status) -> Unit = { _, _, _ -> }

    fun start(scope: CoroutineScope) = scope.launch {
        var reported = store.state.downloads.values.filter { it.stopped() }.map { it.id to it.status }.toSet()
        store.flow.collect { state ->
            state.downloads.values.filter { it.sessionId == (tabId ?: state.selectedTabId) && it.stopped() && (it.id to it.status) !in reported }
                .forEach { reported = reported + (it.id to it.status); onDownloadStopped(it, it.id, it.status) }
        }
    }

    private fun DownloadState.stopped() =
        status == DownloadState.Status.COMPLETED || status == DownloadState.Status.FAILED
}
