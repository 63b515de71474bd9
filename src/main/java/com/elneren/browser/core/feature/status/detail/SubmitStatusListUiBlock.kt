/*
 * Pushes the debounced status list into statusList LiveData; SubmitStatusListBlock runs it through
 * launchUI.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class SubmitStatusListUiBlock(
    private val viewModel: StatusDetailViewModel,
    private val statusList: List<StatusInfo>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.statusList.value = statusList
    }

}
