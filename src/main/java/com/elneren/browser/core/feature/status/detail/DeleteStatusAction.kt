/*
 * Asks the user to confirm before deleting the status shown in the detail fragment; the fragment's
 * deleteStatus runs only when the positive button is pressed.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.appcompat.app.AlertDialog

import com.elneren.browser.core.R

class DeleteStatusAction(
    private val fragment: StatusDetailFragment
) : () -> Unit {
    override fun invoke() {
        // With no current status, no dialog appears and nothing is deleted.
        fragment.statusDetailViewModel.currentStatus.value?.let { status ->
            //需要用户确认删除操作
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.max_dialog_delete_title)
                .setPositiveButton(R.string.max_delete_it) { _, _ -> fragment.deleteStatus(status) }
                .show()
        }
    }
}
