/*
 * Loads a status list, treating null as empty, seeds the current status from its first item when
 * none is selected, and submits the list for display.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class LoadStatusListBlock(
    private val viewModel: StatusDetailViewModel,
    private val statusInfoList: List<StatusInfo>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = statusInfoList ?: emptyList()

        // The non-empty check guards result[0] in CheckToSetCurrentStatusIfNullBlock, and the null
        // check keeps an existing selection.
        if (result.isNotEmpty() && viewModel.currentStatus.value == null) viewModel.launchUI(
            CheckToSetCurrentStatusIfNullBlock(viewModel, result)
        )

        viewModel.submitStatusList(result)
    }

}
