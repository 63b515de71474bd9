/*
 * Starts the background download of the yt-dlp library bundle. It picks a zip URL that matches the
 * device ABI and builds a one-time WorkManager request for YtInitWorker, passing the URL, a
 * destination directory and a file name as input data. The request is enqueued as unique work, so
 * a repeat call while that work is still unfinished keeps the existing request. Start and failure
 * events go to DownloaderReporter. The caller gets the enqueue operation's state LiveData, or null
 * if an exception was caught.
 */
package com.elneren.browser.downloader.util

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import com.elneren.browser.downloader.report.DownloaderReporter
import com.elneren.browser.downloader.worker.YtInitWorker
import java.io.File
import timber.log.Timber

object InitEnv {

    /**
     * The host the library bundles are downloaded from.
     */
    private val bundleHost: String
        get() = System.getProperty("downloader.bundle.base_url", "https://cdn.mirror.example")

    @JvmStatic
    fun init(context: Context, isBackgroundThread: Boolean) : LiveData<Operation.State>? {
        try {
            if (!isBackgroundThread) {
                // Only callers that say they are not on a background thread report the start
                // event; failures are reported either way.
                DownloaderReporter.reportLoadLibraryEvent("start","")
            }
            //下载存储path
            val destination = File(context.noBackupFilesDir, "youtubedl-android")
            // mkdir creates only this last path level, and its result is not checked.
            if (!destination.exists()) {
                destination.mkdir()
            }
            // Falls back from the external cache dir to the app's external files dir and then to
            // the public Downloads dir. If all three are null, the !! throws a
            // NullPointerException, which the generic catch reports, and the method returns null.
            val downloadPath: File = (context.externalCacheDir ?: context.getExternalFilesDir(null)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))!!

            //下载地址
            val supportedABIs: Array<String> = Build.SUPPORTED_ABIS
            // A device listing arm64-v8a anywhere in its ABIs gets the v8a bundle. One listing
            // only armeabi-v7a gets the v7a bundle.
            val is64BitSupport = supportedABIs.contains("arm64-v8a")
            val ytdlpZipUrl = if (is64BitSupport) {
                "$bundleHost/yt-dlp_0718_v8a.zip"
            } else {
                "$bundleHost/yt-dlp_0718_v7a.zip"
            }
            Timber.d("support64bit:$is64BitSupport")
            val workManager: WorkManager = WorkManager.getInstance(context)
            val uniqueWorkId = "worker_ytdlp_0718"
            // The worker receives the bundle URL, the absolute destination directory and the zip
            // file name under these three keys.
            val inputData = Data.Builder()
                .putString("key_url", ytdlpZipUrl)
                .putString("key_destination", downloadPath.absolutePath)
                .putString("key_filename", "youtubedl-android.zip")
                .build()
            val downloadWorkRequest =
                OneTimeWorkRequest.Builder(YtInitWorker::class.java).setInputData(inputData).build()
            // With KEEP, an unfinished unique work of this name stays in place and this new
            // request is dropped.
            val operation = workManager.enqueueUniqueWork(uniqueWorkId, ExistingWorkPolicy.KEEP, downloadWorkRequest)
            // This LiveData tracks the enqueue operation itself, not the outcome of the download.
            return operation.getState()
        } catch (e: SecurityException) {
            DownloaderReporter.reportLoadLibraryEvent("download_error","SecurityException: $e")
            Timber.e("SecurityException: $e")
        } catch (e: Exception) {
            DownloaderReporter.reportLoadLibraryEvent("download_error","Exception: $e")
            Timber.e("Exception: $e")
        }
        return null
    }


}
