/*
 * Handles a data-free Unit event by asking the fragment's status view model to refresh the
 * DOWNLOADED status list.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.list.StatusListType

class DownloadedListRefreshAction(private val fragment: StatusDetailFragment) : Function1<Unit, Unit> {
    /**
     * The Unit argument carries nothing; only its arrival matters.
     */
    private fun block(it: Unit) {
        fragment.statusViewModel.run {
            val statusListType = StatusListType.DOWNLOADED
            refreshStatusList(statusListType)
        }
    }

    override fun invoke(event: Unit) = block(event)
}
