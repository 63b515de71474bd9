/*
 * Click handler for a delete dialog. It reports a delete_status event with the status's format and
 * data type, then asks the detail view model to remove that status.
 */
package com.elneren.browser.core.feature.status.detail

import android.content.DialogInterface
import android.os.Bundle
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.feature.status.StatusInfo

internal class StatusDetailDeleteListener(
    private val fragment: StatusDetailFragment,
    private val statusInfo: StatusInfo
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Reporting comes before removal, so if ReportManager is not initialised the call throws
        // and the status stays.
        val singleton = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        singleton.report(
            Bundle().apply {
                putString("format", statusInfo.format.name)
                putString("data_type", statusInfo.dataType.name)
            },
            "delete_status"
        )

        fragment.statusDetailViewModel.removeStatus(statusInfo)
    }

}
