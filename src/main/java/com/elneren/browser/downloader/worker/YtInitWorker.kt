/*
 * Downloads a zip archive through the system DownloadManager as a WorkManager job, then polls it
 * once a second, unpacks it into the app's no-backup directory and records the outcome in shared
 * preferences. The repository flag IS_DLP_LIBRARY_INITIALIZED is cleared when the work starts and
 * set true only after both the download and the unzip succeed. After unzipping, the size of the
 * extracted yt_dlp file is saved as a version string in the "youtubedl-android" preferences. Each
 * failure path returns a failure result whose "key_result" entry says why.
 */
package com.elneren.browser.downloader.worker

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.elneren.browser.downloader.repository.SharedPreferencesRepository
import com.elneren.browser.downloader.util.UnzipUtils
import com.elneren.browser.videodownloader.R
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class YtInitWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    val dm by inject<DownloadManager>()
    val repoSharedPref by inject<SharedPreferencesRepository>()

    /**
     * Saves the unpacked yt_dlp file's length in bytes as the string "ytDlpLibVersion", so a
     * 3,000,000-byte file stores "3000000"; does nothing if the file is absent.
     */
    fun checkYtDlpLibrary() {
        val noBackupDir = appContext.noBackupFilesDir
        val ytDlBaseDir = File(noBackupDir, "youtubedl-android")
        val ytDlpLib = File(File(ytDlBaseDir, "ytdlp"), "yt_dlp")
        if (ytDlpLib.exists()) {
            val ytDlpSize = ytDlpLib.length().toString()
            Timber.d("New library ytDlpSize:$ytDlpSize")
            YoutubeDL.getInstance()
                val sharedPref = appContext.getSharedPreferences("youtubedl-android", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                editor.putString("ytDlpLibVersion", ytDlpSize)
                editor.apply()
        }
    }

    override suspend fun doWork(): Result {
        val editor = repoSharedPref.pref.edit()
        // Cleared before the inputs are checked, so a run that fails on missing input still leaves
        // the flag false.
        editor.putBoolean("IS_DLP_LIBRARY_INITIALIZED", false)
        editor.apply()
        // The URL, destination directory and file name must all be in the input data, or the work
        // fails at once with a message naming the missing value.
        val url = inputData.getString("key_url") ?: return Result.failure(
            workDataOf("key_result" to "no url input")
        )
        val destination = inputData.getString("key_destination") ?: return Result.failure(
            workDataOf("key_result" to "no destination input")
        )
        val fileName = inputData.getString("key_filename") ?: return Result.failure(
            workDataOf("key_result" to "no file name input")
        )


        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        request.setTitle(appContext.resources.getString(R.string.dialog_title_init_library))

        // The unzip step after success reopens this same destination/fileName path.
        val destinationUri =
            Uri.fromFile(File(destination, fileName))
        request.setDestinationUri(destinationUri)

        val downloadId = dm.enqueue(request)
        val startTime = System.currentTimeMillis()

        val query = DownloadManager.Query().setFilterById(downloadId)
        // The outer catch turns any exception thrown in the loop, such as one from setProgress or
        // delay, into a failure result carrying its text.
        try {
            // Poll the download once a second until it has completed
            do {
                val cursor = dm.query(query)
                if (cursor.moveToFirst()) {
                    val bytesSoFar =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val totalSize =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    // Gives a two-decimal percentage: 512 of 2048 bytes gives "25.00", and a total
                    // size that is not positive gives "0.00". A decimal comma from the locale is
                    // turned into a dot.
                    val progressString = String.format(
                        "%.2f",
                        if (totalSize > 0) (abs(bytesSoFar).toFloat() * 100.0 / abs(totalSize).toFloat()) else 0.0
                    ).replace(',', '.')
                    Timber.d("YtInitWorker progressString:$progressString")
                    try {
                        setProgress(workDataOf("key_progress" to progressString))
                    } catch (e: Exception) {
                        // The cursor is closed before rethrowing, so it is released even though
                        // the outer catch ends the work.
                        cursor.close()
                        throw e
                    }
                    // The loop ends only on a failed or successful status, a missing row or an
                    // exception; any other status falls through to the one-second delay.
                    if (status == DownloadManager.STATUS_FAILED) {
                        cursor.close()
                        return Result.failure(workDataOf("key_result" to "download failed"))
                    }
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        cursor.close()
                        Timber.d("Frank total download time:${System.currentTimeMillis() - startTime}")

                        try {
                            val zipFile = File(destination, fileName)
                            // noBackupFilesDir is the root under which checkYtDlpLibrary looks for
                            // youtubedl-android/ytdlp/yt_dlp.
                            val unzipLocation = appContext.noBackupFilesDir.absolutePath
                            UnzipUtils.unzip(zipFile, unzipLocation)
                            // The archive is deleted only after unzip returns; if unzip throws,
                            // the zip stays on disk.
                            zipFile.delete()
                            checkYtDlpLibrary()
                        } catch (e: Exception) {
                            val editor = repoSharedPref.pref.edit()
                            editor.putBoolean("IS_DLP_LIBRARY_INITIALIZED", false)
                            editor.apply()
                            Timber.e("unzip error: $e")
                            return Result.failure(workDataOf("key_result" to "unzip init file error: $e"))
                        }

                        // This is the only place the flag becomes true.
                        val editor = repoSharedPref.pref.edit()
                        editor.putBoolean("IS_DLP_LIBRARY_INITIALIZED", true)
                        editor.apply()
                        return Result.success()
                    }
                } else {
                    cursor.close()
                    // No row exists for this download id, so there is nothing left to poll.
                    return Result.failure(workDataOf("key_result" to "download not found"))
                }
                cursor.close()
                delay(1000)
            } while (true)
        } catch (e: Exception) {
            return Result.failure(workDataOf("key_result" to "Exception: $e"))
        }
    }


}
