/*
 * Starts a download of the bound status through the shared status view model, passing the
 * fragment's context and the "download" source string.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

internal class StatusDetailDownloadAction(
    private val fragment: StatusDetailFragment,
    private val statusInfo: StatusInfo
) :
    () -> Unit {
    override fun invoke() {
        fragment.statusViewModel.downloadStatus(
            fragment.requireContext(),
            "download",
            statusInfo
        )
    }
}
