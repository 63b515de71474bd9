/*
 * Runs one media download as a WorkManager coroutine job. It reads the URL, title, format and
 * quality from the input data, builds a yt-dlp request for YoutubeDL, and runs it on the IO
 * dispatcher as a foreground job. Progress and process-id callbacks write to the download record
 * keyed by url, formatId, videoHeightSize and audioAsr, and they refresh the foreground
 * notification. Afterwards the stored record decides the outcome: completion triggers a media
 * scan, COMPLETED status and a notification that opens an activity with the file path, while
 * anything else stores a failure status. Every outcome that gets past input validation ends in a
 * download_end report.
 */
package com.elneren.browser.downloader.worker

import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.elneren.browser.downloader.report.DownloaderReporter
import com.elneren.browser.downloader.report.DownloadReportItem
import com.elneren.browser.downloader.repository.DownloadRecordRepository
import com.elneren.browser.downloader.util.abr2ReadableString
import com.elneren.browser.downloader.util.createFilename
import com.elneren.browser.downloader.util.createForegroundInfo
import com.elneren.browser.downloader.util.getDlpMediaDownloadDir
import com.elneren.browser.downloader.util.fileProviderAuthority
import com.elneren.browser.downloader.util.getFileFromRecord
import com.elneren.browser.downloader.util.hasNetworkToDownload
import com.elneren.browser.downloader.util.isAudio
import com.elneren.browser.downloader.util.isFacebookUrl
import com.elneren.browser.downloader.util.isVideo
import com.elneren.browser.downloader.util.safeLaunch
import com.elneren.browser.downloader.util.showDownloadCompleteNotification
import com.elneren.browser.downloader.util.updateForegroundInfo
import com.elneren.browser.downloader.util.getUrlDomain
import com.elneren.browser.downloader.vo.DownloadStatus
import com.elneren.browser.videodownloader.R
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException
import com.yausername.youtubedl_android.YoutubeDLRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * The third constructor parameter means the default WorkManager factory, which only handles the
 * (Context, WorkerParameters) constructor, cannot create this worker, so a custom WorkerFactory
 * has to supply the repository.
 */
class YtDownloadWorker(
    val appContext: Context,
    params: WorkerParameters,
    val repoDownloadRecord: DownloadRecordRepository
) : CoroutineWorker(appContext, params) {

    /**
     * Filled at the start of doWork with source, type, domain and URL; reportDownloadResult later
     * adds the reason and success flag before sending it.
     */
    var downloadReportItem = DownloadReportItem()

    /**
     * Builds a FileProvider content URI for the file, which fails for files outside the configured
     * provider paths; that failure propagates to doWork's generic catch.
     */
    private fun notifyFileSaved(file: File) {
        Timber.d("notifyImageFileSaved file path: ${file.absolutePath}")
        val fileUri =
            FileProvider.getUriForFile(appContext, fileProviderAuthority, file)
        appContext.sendBroadcast(Intent("com.android.camera.NEW_PICTURE", fileUri))
        appContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri))

        // FileProvider URIs use the content scheme, so the ContentResolver branch is the one taken
        // here; the extension lookup only covers other schemes.
        val mimeType = if (ContentResolver.SCHEME_CONTENT == fileUri.scheme) {
            val cr: ContentResolver = appContext.contentResolver
            cr.getType(fileUri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri
                .toString())
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeTypeMap.getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault()))
        }
        Timber.d("File mimeType: $mimeType")
        // The scan takes the absolute path rather than the URI, and its completion callback is
        // ignored.
        MediaScannerConnection.scanFile(
            appContext.applicationContext, arrayOf(file.absolutePath),
            arrayOf(mimeType)) { _, _ -> }
    }

    /**
     * Success and reason are strings, such as "true" or "false" plus a message, and they overwrite
     * the shared report item before the seven-key event is sent.
     */
    private fun reportDownloadResult(success: String, reason: String) {
        downloadReportItem.reason = reason
        downloadReportItem.successful = success
        Timber.d("[VDReportItem] reportDownloadEnd [Event:download_end], item: $downloadReportItem")
        DownloaderReporter.sendEvent("download_end", mapOf(
            "from" to downloadReportItem.source,
            "selected_type" to downloadReportItem.selectedType,
            "isMusic" to downloadReportItem.isMusic,
            "domain" to downloadReportItem.domain,
            "url" to downloadReportItem.url,
            "reason" to downloadReportItem.reason,
            "successful" to downloadReportItem.successful
        ))
    }

    /**
     * A missing URL, title or extension fails immediately with a key_result message, before any
     * record status is written.
     */
    override suspend fun doWork(): Result {
        val url = inputData.getString("key_url")
        if (url == null) {
            Timber.d("KEY_URL should not be null")
            return Result.failure(workDataOf("key_result" to "no url input"))
        }
        val title = inputData.getString("key_title")
        if (title == null) {
            Timber.e("KEY_TITLE should not be null")
            return Result.failure(workDataOf("key_result" to "no title input"))
        }
        // A blank formatId and a height of "0" send format selection to the audio branch, and an
        // audioAsr of 0 means no bitrate filter.
        val formatId = inputData.getString("key_format_id") ?: ""
        val videoHeightSize = inputData.getString("key_video_height_size") ?: "0"
        val audioAsr = inputData.getInt("key_audio_asr", 0)
        val extension = inputData.getString("key_file_extension")
        if (extension == null) {
            Timber.e("KEY_FILE_EXTENSION should not be null")
            return Result.failure(workDataOf("key_result" to "no file extension input"))
        }
        val downloadSource = inputData.getString("key_download_source") ?: ""
        // For example, height "720" with extension "mp4" gives "720P - MP4". Height "0" with
        // audioAsr 128 and "m4a" gives abr2ReadableString(128) followed by " - M4A".
        val selectedType = if (videoHeightSize == "0") {
            "${abr2ReadableString(audioAsr)} - ${extension.uppercase()}"
        } else {
            "${videoHeightSize}P - ${extension.uppercase()}"
        }
        downloadReportItem.source = downloadSource
        downloadReportItem.selectedType = selectedType
        // Stored as the text "true" or "false" because the report values are strings.
        downloadReportItem.isMusic = if (isAudio(extension)) "true" else "false"
        downloadReportItem.domain = url.getUrlDomain()
        downloadReportItem.url = url
        downloadReportItem.fileType = extension

        // yt-dlp format selectors: b is best single file, ba is best audio-only, bv* is best
        // format with video, wa is worst audio, + merges, and / is a fallback.
        val request = YoutubeDLRequest(url)
        if (formatId.isNotBlank()) {
            // mix select file, prefer formatId
            Timber.d("formatId:${formatId}")
            if (extension == "mp3") {
                // extract the audio and convert it to mp3
                request.addOption("-f", formatId)
                request.addOption("-x")

                val qualityArg = abr2ReadableString(audioAsr)
                Timber.d("Audio mp3 quality: $qualityArg")
                request.addOption("--audio-quality", qualityArg)
                request.addOption("--audio-format", "mp3")
            } else {
                // For example, formatId "137" gives "137+wa/b": format 137 merged with the worst
                // audio stream, or else the best single file.
                request.addOption("-f", "${formatId}+wa/b")
            }
        } else if (videoHeightSize != "0") {
            // For example, mp4 at "720" gives the best mp4 video no taller than 720 pixels merged
            // with the worst audio, or else the best single file.
            request.addOption("-f", "bv*[ext=$extension][height<=$videoHeightSize]+wa/b")
        } else {
            // audio download
            if (audioAsr != 0) {
                // For example, "ba[ext=m4a][abr=128]/ba*" asks for m4a audio at exactly 128 and
                // otherwise takes the best format containing audio.
                request.addOption("-f", "ba[ext=$extension][abr=$audioAsr]/ba*")
            } else {
                request.addOption("-f", "ba[ext=$extension]/ba*")
            }
        }

        val fileExtension = extension
        // A quality tag for the file name: the height with a P suffix, otherwise the readable
        // bitrate, or null when neither is set.
        val fileNameQuality: String? =
            if (videoHeightSize != "0") {
                "${videoHeightSize}P"
            } else if (audioAsr != 0) {
                abr2ReadableString(audioAsr)
            } else {
                null
            }

        // Forces an mp4 container when yt-dlp merges separate video and audio for these URLs.
        if (url.isFacebookUrl() && isVideo(fileExtension)) {
            request.addOption("--merge-output-format", "mp4")
        }

        val dlMediaDownloadDir = getDlpMediaDownloadDir().absolutePath
        val outputFilename = createFilename(title, fileExtension, fileNameQuality)
        // --no-mtime keeps yt-dlp from setting the file time from the server, --no-playlist
        // fetches only the single item, and -o fixes the output path inside the download
        // directory.
        request.addOption("--no-mtime")
        request.addOption("--no-playlist")
        request.addOption("-o", "$dlMediaDownloadDir/$outputFilename")

        // YoutubeDL.execute blocks until the process ends, so the whole download runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // PAUSED is the status written by every failure path except the 403 case.
            val fallbackStatus = DownloadStatus.PAUSED.value
            try {
                Timber.d("worker get url: ${url}")
                // nextInt excludes the upper bound, giving 1 to 29999; the same id serves the
                // progress notification, the completion notification and the PendingIntent request
                // code.
                val notifyId =  Random.nextInt(1, 30000)
                val foregroundInfo = createForegroundInfo(applicationContext, notifyId, title,
                    applicationContext.getString(R.string.downloading))
                // Called inside the try, so a failure to enter the foreground state is handled by
                // the catch blocks that store the fallback status.
                setForeground(foregroundInfo)

                var percentage = 0.0f
                var isAudioDecoder = false
                val response = YoutubeDL.getInstance().execute(request, { progress ->
                    // Written in the order yt-dlp reports it, so the last value stored is the last
                    // one reported.
                    run {
                        Timber.d("current progress: $progress")
                        // facebook videos are downloaded in two parts, each counted as half of the progress
                        if (url.isFacebookUrl() && isVideo(fileExtension)) {
                            percentage = if (isAudioDecoder) {
                                50.0f + progress / 2.0f
                            } else {
                                progress / 2.0f
                            }
                            if (progress == 100.0f) {
                                isAudioDecoder = true
                            }
                            repoDownloadRecord.downloadRecordDao.updateProgress(url, formatId, videoHeightSize, audioAsr,
                                percentage, 0
                            )
                            updateForegroundInfo(applicationContext, notifyId, title, percentage)
                        } else {
                            // Clamping makes exactly 100 storable even when yt-dlp overshoots,
                            // which the progress == 100f completion check below depends on.
                            percentage = progress
                            if (percentage >= 100.0f) {
                                percentage = 100.0f
                            }
                            repoDownloadRecord.downloadRecordDao.updateProgress(url, formatId, videoHeightSize, audioAsr,
                                percentage, 0
                            )
                            updateForegroundInfo(applicationContext, notifyId, title, percentage)
                        }
                    }
                }, { id ->
                    safeLaunch {
                        Timber.d("download worker process id: $id")
                        // Stores the yt-dlp process id on the same record key, with audioAsr
                        // passed first as this DAO method expects.
                        repoDownloadRecord.downloadRecordDao.updateProgressId(audioAsr, url, formatId, videoHeightSize,
                            id
                        )
                    }
                })
                Timber.d("finish response: ${response.out}")

                // A 403 in stderr is raised as YoutubeDLException, so the catch block below stores
                // EXPIRED as the status instead of the fallback.
                if (response.err.contains("HTTP Error 403: Forbidden")) {
                    throw YoutubeDLException(response.err)
                }

                var isDownloadFinish = false
                // A null record, for example one deleted during the download, skips the completion
                // path and falls through to the failure branch.
                val record = repoDownloadRecord.downloadRecordDao.getRecord(url, formatId,
                    videoHeightSize, audioAsr
                )
                if (record != null) {
                    // Completion needs either a stored progress of exactly 100 or yt-dlp output
                    // saying the file already existed, which covers reruns where no progress was
                    // reported.
                    val hasDownloaded = record.progress == 100f
                            || response.out.contains("has already been downloaded")
                    Timber.d("file : ${record?.title}, progress: ${record.progress}, hasDownloaded: $hasDownloaded")
                    if (hasDownloaded) {
                        // notify gallery
                        val file = getFileFromRecord(record)
                        notifyFileSaved(file)
                        // Suspends for 1.5 seconds after the scan request before the record is
                        // marked COMPLETED.
                        delay(1500)
                        repoDownloadRecord.updateStatus(url, formatId, videoHeightSize, audioAsr,
                            DownloadStatus.COMPLETED.value
                        )
                        isDownloadFinish = true
                    }
                }

                // download finish
                if (isDownloadFinish) {
                    // Re-read after the status change; if the record is gone, the path extra is
                    // null.
                    val recordAfterDownload = repoDownloadRecord.downloadRecordDao.getRecord(url, formatId,
                        videoHeightSize, audioAsr
                    )
                    val downloadFilePath = recordAfterDownload?.let {
                        getFileFromRecord(it).absolutePath
                    }
                    Timber.d("uriString: ${downloadFilePath}")

                    // return a pendingIntent
                    val intent = Intent()
                    // The activity is addressed by class name within this app's package rather
                    // than by an intent action.
                    val componentName = ComponentName(appContext.packageName, "org.mozilla.fenix.HomeActivity")
                    intent.component = componentName
                    intent.putExtra("ARG_FILE_PATH", downloadFilePath)

                    // Each completion uses its notification id as the request code, so each
                    // notification keeps its own file path extra. FLAG_IMMUTABLE is needed on
                    // Android 12 and later.
                    val pendingIntent = PendingIntent.getActivity(appContext, notifyId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    })
                    showDownloadCompleteNotification(appContext, notifyId, title,
                        appContext.resources.getString(R.string.resource_downloaded),
                        pendingIntent
                    )
                    // report download result
                    reportDownloadResult("true", "")
                    // log analytics event
                    DownloaderReporter.sendEvent("sniff_download_success", mapOf("type" to fileExtension))

                    return@withContext Result.success()
                } else {
                    // With no 403 and no completion, the reason is inferred only from the current
                    // network state: without a network it is "Network is not available", otherwise
                    // "user pause".
                    val downFailedReason = if (!appContext.hasNetworkToDownload()) {
                        Timber.d("network is not available")
                        "Network is not available"
                    } else {
                        "user pause"
                    }
                    repoDownloadRecord.updateStatus(url, formatId, videoHeightSize, audioAsr,
                        fallbackStatus
                    )
                    reportDownloadResult("false", downFailedReason)
                    return@withContext Result.failure()
                }
            } catch (e: YoutubeDLException) {
                Timber.e("YoutubeDLException: $e")
                // The 403 check matches both the exception thrown above, which carries stderr, and
                // any YoutubeDLException raised by execute itself.
                val afterDownloadStatus = if (e.toString().contains("HTTP Error 403: Forbidden")) {
                    DownloadStatus.EXPIRED.value
                } else {
                    fallbackStatus
                }
                repoDownloadRecord.updateStatus(url, formatId, videoHeightSize, audioAsr,
                    afterDownloadStatus
                )
                reportDownloadResult("false", "YoutubeDLException: $e")
                return@withContext Result.failure(workDataOf("key_result" to e.toString()))
            } catch (e: InterruptedException) {
                Timber.e("InterruptedException: $e")
                // Stores the fallback status and returns the exception text under key_result, like
                // the YoutubeDL case.
                repoDownloadRecord.updateStatus(url, formatId, videoHeightSize, audioAsr,
                    fallbackStatus
                )
                reportDownloadResult("false", "InterruptedException: $e")
                return@withContext Result.failure(workDataOf("key_result" to e.toString()))
            } catch (e: Exception) {
                // Any other exception, including a failed FileProvider or notification call,
                // stores the fallback status and returns a failure with no output data.
                repoDownloadRecord.updateStatus(url, formatId, videoHeightSize, audioAsr,
                    fallbackStatus
                )
                reportDownloadResult("false", e.toString())
                Timber.d("exception: $e")
                 // re-initialise YoutubeDL when it reports it is not initialized
                 if (e.toString().contains("instance not initialized")) {
                     // Re-initialises the YoutubeDL singleton so a later run can execute; the
                     // current work still returns failure.
                     YoutubeDL.getInstance().init(appContext)
                 }
                return@withContext Result.failure()
            }
        }
    }
}
