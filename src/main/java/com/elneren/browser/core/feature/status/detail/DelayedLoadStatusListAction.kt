/*
 * Holds a status list captured at construction and passes it to the view model's loadStatusList
 * when run, so the load can be deferred.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

internal class DelayedLoadStatusListAction(
    private val fragment: StatusDetailFragment,
    private val statusInfoList: List<StatusInfo>
) : () -> Unit {

    override fun invoke() {
        fragment.statusDetailViewModel.loadStatusList(statusInfoList)
    }
}
