/*
 * Polls once a second while the scope is active and the fragment is added. Each pass counts
 * downloading records for owner.currentWebUrl off the main thread, then sets the FAB on the main
 * thread.
 */
package org.mozilla.fenix.browser

import com.elneren.browser.downloader.ui.home.FabStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RepeatingCheckJob(owner: BaseBrowserFragment) : suspend (CoroutineScope) -> Unit {

    private val owner: BaseBrowserFragment

    init {
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {

        while (scope.isActive && owner.isAdded) {

            // 檢查當前頁面 URL 是否在下載記錄中，且為下載中

            val downloadingCount = owner.viewModel
                .repoDownloadRecord
                .downloadRecordDao
                .isUrlDownloading(owner.currentWebUrl)

            withContext(Dispatchers.Main) {
                // A CONVERTING FAB is left alone, so a count of 0 during conversion does not reset
                // it to NORMAL.
                if (owner.viewModel
                        ._fabState != FabStatus.CONVERTING
                ) {
                    if (downloadingCount > 0) {
                        owner.setFabState(FabStatus.DOWNLOADING)
                    } else {
                        owner.setFabState(FabStatus.NORMAL)
                    }
                }
            }


            delay(1000)
        }
    }
}
