// Stands in for Android Components' feature-downloads (not served): it watches the store's
// downloads of one tab (the selected one when none is given) and reports each that stops; a retry,
// or a failed download of the tab that the store marks skipConfirmation, sets it going again and
// fetches its file into its directory; a download set going again is reported again when it stops.
package mozilla.components.feature.downloads

import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore

class DownloadsFeature(private val store: BrowserStore, private val tabId: String?) {
    inner class DownloadManager {
        fun tryAgain(id: String) {
            val download = store.state.downloads[id] ?: return
            reported = reported.filterNot { it.first == id }.toSet()
            store.dispatch(DownloadAction.AddDownloadAction(download.copy(status = DownloadState.Status.DOWNLOADING, skipConfirmation = false)))
            thread {
                val status = try {
                    File(download.filePath).apply { parentFile?.mkdirs() }.writeBytes(URL(download.url).readBytes())
                    DownloadState.Status.COMPLETED
                } catch (e: IOException) {
                    DownloadState.Status.FAILED
                }
                store.state.downloads[id]?.let { store.dispatch(DownloadAction.AddDownloadAction(it.copy(status = status))) }
            }
        }
    }

    val downloadManager = DownloadManager()
    private var reported = emptySet<Pair<String, DownloadState.Status>>()
    var onDownloadStopped: (DownloadState, String, DownloadState.Status) -> Unit = { _, _, _ -> }

    fun start(scope: CoroutineScope) = scope.launch {
        reported = store.state.downloads.values.filter { it.stopped() }.map { it.id to it.status }.toSet()
        store.flow.collect { state ->
            val (restarted, downloads) = state.downloads.values.filter { it.sessionId == (tabId ?: state.selectedTabId) }
                .partition { it.status == DownloadState.Status.FAILED && it.skipConfirmation }
            restarted.forEach { downloadManager.tryAgain(it.id) }
            downloads.filter { it.stopped() && (it.id to it.status) !in reported }
                .forEach { reported = reported + (it.id to it.status); onDownloadStopped(it, it.id, it.status) }
        }
    }

    private fun DownloadState.stopped() =
        status == DownloadState.Status.COMPLETED || status == DownloadState.Status.FAILED
}
