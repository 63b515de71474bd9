/*
 * Runs the status screen's one-shot UI events and copies a status file into app storage, then
 * exports it to a user-visible folder. Each event is a LiveEvent whose value is set inside
 * launchUI. downloadStatus runs in launchDataLoad: it reports analytics, sets isDownloading to
 * true, calls download, then sets it back to false and posts a toast string resource. download
 * exports the file and saves history only after a successful copy. Its errors are reported, then
 * rethrown to downloadStatus, which turns them into a failed result.
 */
package com.elneren.browser.core.feature.status.status

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.BuildConfig
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.list.StatusListType
import java.io.File

class StatusViewModel(
    private val statusRepository: StatusRepository,
    private val fileRepository: FileRepository,
) : BaseViewModel() {

    /**
     * Backing event for refreshStatusList; both names refer to the same LiveEvent, so a value set
     * here reaches observers of either.
     */
    val _refreshStatusList = LiveEvent<StatusListType>()
    val refreshStatusList: LiveEvent<StatusListType> = _refreshStatusList

    val scrollListToTop = LiveEvent<Any>()

    val scrollStatusListToBottom = LiveEvent<Any>()

    private val _onActivityResume = LiveEvent<Unit>()
    val onActivityResume: LiveEvent<Unit> = _onActivityResume

    var statusFilePathToDownload: String? = null

    private val _isDownloading = LiveEvent<Boolean>()
    val isDownloading: LiveEvent<Boolean> = _isDownloading

    val _showToast = LiveEvent<Int>()

    data class DownloadResult(val isSuccess: Boolean, val downloadedStatusPath: String)

    fun refreshStatusList(statusListType: StatusListType) {
        launchUI { _refreshStatusList.value = statusListType }
    }

    fun onActivityResume() {
        launchUI { _onActivityResume.value = Unit }
    }

    fun downloadStatus(context: Context, saveStatusDirectoryName: String, statusInfo: StatusInfo) {
        launchDataLoad {
            // If ReportManager is not initialised, this throws before isDownloading is set, so no
            // downloading or toast events are posted.
            val reportManager = ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().apply {
                putString("format", statusInfo.format.name)
                putString("data_type", statusInfo.dataType.name)
            }, "download_status")

            launchUI { _isDownloading.value = true }

            // Any exception from download, including the one it rethrows, becomes a failed result,
            // so the user still sees the failure toast.
            val downloadResult = try {
                download(context, saveStatusDirectoryName, statusInfo)
            } catch (e: Exception) {
                DownloadResult(false, "")
            }

            // isDownloading is reset in both outcomes; the toast value is a string resource id,
            // not text.
            launchUI {
                _isDownloading.value = false

                if (downloadResult.isSuccess) _showToast.value = R.string.max_msg_download_success
                else _showToast.value = R.string.max_msg_download_fail
            }
        }
    }

    private suspend fun download(context: Context, saveStatusDirectoryName: String, statusInfo: StatusInfo): DownloadResult {
        var aSuccess = false;
        var aDownloadedStatusPath = ""
        try {
            val startTime = System.currentTimeMillis()

            val savePath = File(context.filesDir, "downloaded/statuses").absolutePath
            val oldFilePath = statusInfo.localSource
            // The copy keeps the source file name, e.g. localSource ".../abc.jpg" becomes
            // "<filesDir>/downloaded/statuses/abc.jpg".
            val newFilePath = File(savePath, File(oldFilePath).name).absolutePath
            aDownloadedStatusPath = newFilePath
            // The copy's result gates the export and the history save; if it is false, the
            // returned path is set but isSuccess is false.
            aSuccess = fileRepository.copyFile(statusInfo.localSource, newFilePath)

            if (aSuccess) {
                fileRepository.copyFileToDownloadOrGallery(context, saveStatusDirectoryName, newFilePath)
                statusRepository.saveDownloadedStatusInfoHistory(statusInfo)
            }

            val endTime = System.currentTimeMillis()
            // The elapsed time is shown in whole seconds modulo 60, e.g. 75,000 ms gives 75 s,
            // which logs as 15.
            if (BuildConfig.DEBUG) Log.d("StatusViewModel", "download end: ${((endTime - startTime) / 1000) % 60} seconds")
        } catch (e: Exception) {
            Log.e("StatusViewModel", "download error: $e")
            // The error is reported and then passed on to the caller
            val reportManager = ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")
            reportManager.reportCrash(e)
            throw e
        }
        return DownloadResult(aSuccess, aDownloadedStatusPath)
    }
}
