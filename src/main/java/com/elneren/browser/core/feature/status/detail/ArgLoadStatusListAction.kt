/*
 * Passes the status list from the fragment's navigation arguments to the detail view model's
 * loadStatusList whenever invoked.
 */
package com.elneren.browser.core.feature.status.detail

internal class ArgLoadStatusListAction(private val fragment: StatusDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.statusDetailViewModel.loadStatusList(
            fragment.statusDetailFragmentArgs.args.statusInfoList
        )
    }
}
