/*
 * Reacts to the status now shown. It reports a view event once for each new md5, shows the share
 * and send buttons, and runs any pending save request. It reads and resets two fields shared with
 * the fragment, lastReportStatusMd5 and needToDownloadCurrentStatus. A null status changes
 * nothing.
 */
package com.elneren.browser.core.feature.status.detail

import android.os.Bundle
import android.view.View
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.feature.status.StatusInfo

internal class ObserveStatusInfoAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val statusInfo = value as StatusInfo?
        if (statusInfo != null) {
            // Comparing against the last reported md5 means the same status emitted again is not
            // reported twice, while any different status is reported.
            if (fragment.lastReportStatusMd5 != statusInfo.md5) {
                fragment.lastReportStatusMd5 = statusInfo.md5

                // ReportManager must be initialised before a new status arrives, or this throws
                // before the buttons are shown.
                val singleton = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                singleton
                    .report(
                        Bundle().apply {
                            putString("data_type", statusInfo.dataType.name)
                            putString("format", statusInfo.format.name)
                            putString("from", Action.name(fragment.statusDetailFragmentArgs.args.action))
                        },
                        "view_status_detail"
                    )
            }

            fragment.binding.tvShare.visibility = View.VISIBLE
            fragment.binding.tvSend.visibility = View.VISIBLE

            if (fragment.needToDownloadCurrentStatus) {
                // The flag is cleared before the dialog check, so one request triggers the check
                // at most once.
                fragment.needToDownloadCurrentStatus = false

                fragment.checkToShowChooseSaveStatusDirectoryDialog()
            }
        }
    }

}
