/*
 * Sets the view model's current status to the first item of a list, which LoadStatusListBlock
 * passes only when non-empty.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class CheckToSetCurrentStatusIfNullBlock(
    private val viewModel: StatusDetailViewModel,
    private val result: List<StatusInfo>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.currentStatus.value = result[0]
    }

}
