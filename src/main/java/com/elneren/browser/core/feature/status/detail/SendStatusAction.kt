/*
 * Passes the current status, if any, to the fragment's sendStatus; with no status it does nothing.
 */
package com.elneren.browser.core.feature.status.detail

class SendStatusAction(
    private val fragment: StatusDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.statusDetailViewModel.currentStatus.value?.let {
            fragment.sendStatus(it)
        }
    }
}
