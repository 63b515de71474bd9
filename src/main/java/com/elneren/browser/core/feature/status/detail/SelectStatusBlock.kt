/*
 * Makes the given status the current one; onStatusSelected runs it through launchUI.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class SelectStatusBlock(
    private val viewModel: StatusDetailViewModel,
    private val statusInfo: StatusInfo
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.currentStatus.value = statusInfo
    }

}
