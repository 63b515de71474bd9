/*
 * Works the same as ArgLoadStatusListAction: each call passes the navigation argument status list
 * to the view model again.
 */
package com.elneren.browser.core.feature.status.detail

internal class ArgLoadStatusListRetryAction(private val fragment: StatusDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.statusDetailViewModel.loadStatusList(
            fragment.statusDetailFragmentArgs.args.statusInfoList
        )
    }
}
