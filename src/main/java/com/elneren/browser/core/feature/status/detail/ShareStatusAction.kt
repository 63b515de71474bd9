/*
 * Passes the current status, if any, to the fragment's shareStatus; with no status it does
 * nothing.
 */
package com.elneren.browser.core.feature.status.detail

class ShareStatusAction(
    private val fragment: StatusDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.statusDetailViewModel.currentStatus.value?.let {
            fragment.shareStatus(it)
        }
    }
}
