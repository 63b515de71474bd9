/*
 * Retries a download by dispatching the saved download state for the given session again, with
 * skipConfirmation set to true so that the confirmation step is not shown again.
 */
package org.mozilla.fenix.browser

import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore

class OnTryAgainHandler(
    private val savedDownloadState: Pair<DownloadState?, Boolean>,
    private val store: BrowserStore, private val sessionId: String
) :
    (String) -> Unit {
    override fun invoke(downloadId: String) {
        // If no download state was saved, the retry does nothing.
        savedDownloadState.first?.let {
            store.dispatch(
                ContentAction.UpdateDownloadAction(
                    sessionId,
                    it.copy(skipConfirmation = true)
                )
            )
        }
    }
}
