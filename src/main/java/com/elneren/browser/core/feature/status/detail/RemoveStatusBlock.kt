/*
 * Deletes a status's local file, then its database row by md5, then drops it from the in-memory
 * list and signals success to the UI.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo
import java.io.File

class RemoveStatusBlock(
    private val viewModel: StatusDetailViewModel,
    private val statusInfo: StatusInfo
) : suspend () -> Unit {

    override suspend fun invoke() {
        val file = File(statusInfo.localSource)
        val result = file.exists() && file.delete()
        // A missing file or a failed delete stops here, so the database row and the list stay
        // untouched.
        if (!result) return

        viewModel.statusRepository.database.statusInfoDao().delete(statusInfo.md5)

        val removePosition = viewModel.statuses.indexOf(statusInfo)
        // indexOf uses StatusInfo equality; if the item is not in statuses, no list update or
        // success event follows.
        if (removePosition < 0) return

        val updateList = viewModel.statuses.toMutableList()
        updateList.removeAt(removePosition)

        viewModel.submitStatusList(updateList)
        viewModel.launchUI(RemoveSuccessBlock(viewModel))
    }

}
