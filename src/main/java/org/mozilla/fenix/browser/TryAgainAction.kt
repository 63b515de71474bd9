/*
 * Retries a download by its id through the DownloadsFeature's download manager, passing the id
 * unchanged.
 */
package org.mozilla.fenix.browser

import mozilla.components.feature.downloads.DownloadsFeature

class TryAgainAction(val feature: DownloadsFeature) : (String) -> Unit {

    override fun invoke(downloadId: String) {
        feature.downloadManager.tryAgain(downloadId)
    }
}
