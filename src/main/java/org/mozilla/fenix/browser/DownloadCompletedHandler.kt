/*
 * Runs when a download finishes. It reports success for one host, clears the tab's pending
 * download dialog, and refreshes the fab and monitor button for the current page.
 */
package org.mozilla.fenix.browser

import com.elneren.browser.downloader.report.DownloaderReporter

import mozilla.components.browser.state.state.content.DownloadState

class DownloadCompletedHandler(private val downloadState: DownloadState, private val baseFragment: BaseBrowserFragment) : () -> Unit {

    override fun invoke() {
        val url = downloadState.url
        // Only downloads from this host send the success event; a missing contentType is sent empty.
        if (url.contains("scontent.cdninstagram.com")) {
            DownloaderReporter.sendEvent("sniff_download_success", mapOf(Pair("type", downloadState.contentType.orEmpty())))
        }
        // Keyed by the download's session id, so only that tab's dialog state is removed.
        baseFragment.sharedViewModel.downloadDialogState.remove(downloadState.sessionId)
        baseFragment.setFabState()
        baseFragment.monitorButtonState(baseFragment.currentWebUrl)
    }
}
