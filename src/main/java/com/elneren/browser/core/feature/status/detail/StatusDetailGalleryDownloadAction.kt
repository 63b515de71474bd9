/*
 * Works like StatusDetailDownloadAction but passes "gallery" as the source string to
 * downloadStatus for the bound status.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

internal class StatusDetailGalleryDownloadAction(
    private val fragment: StatusDetailFragment,
    private val statusInfo: StatusInfo
) : () -> Unit {
    override fun invoke() {
        fragment.statusViewModel.downloadStatus(
            fragment.requireContext(),
            "gallery",
            statusInfo
        )
    }
}
