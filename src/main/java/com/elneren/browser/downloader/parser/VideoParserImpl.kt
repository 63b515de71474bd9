/*
 * Turns a page URL into either a queued background download or parsed stream metadata, using
 * youtubedl-android. getVideo packs the request fields into WorkManager input data for
 * YtDownloadWorker, enqueues it under a name built from the url and format values, and returns the
 * enqueue operation's state as a flow. getVideoInfo runs YoutubeDL with --dump-json, deserializes
 * the output with Jackson, converts it and reports parse time. It returns the result only when it
 * has formats; any failure yields null.
 */
package com.elneren.browser.downloader.parser

import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.elneren.browser.downloader.report.DownloaderReporter
import com.elneren.browser.downloader.util.convertToMyVideoInfo
import com.elneren.browser.downloader.vo.VideoInfo
import com.elneren.browser.downloader.worker.YtDownloadWorker
import com.yausername.youtubedl_android.ProcessPidCallback
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

/**
 * @see IVideoParser
 */
class VideoParserImpl : IVideoParser {

    /**
     * 提交一个后台下载任务
     */
    override fun getVideo(
        worker: WorkManager,
        url: String,
        title: String,
        formatId: String,
        videoHeightSize: String,
        audioAsr: Int,
        fileExtension: String,
        downloadSource: String
    ): Flow<Operation.State> {
        // The fields are joined with no separators, so url "a", formatId "1", height "720" and asr
        // 44100 give "a172044100_download"; the same combination always maps to one unique work
        // name.
        val uniqueName = "$url$formatId${videoHeightSize}${audioAsr}_download"
        // With KEEP, a second enqueue under the same name is ignored while the first is still
        // pending or running.
        val conflictPolicy = ExistingWorkPolicy.KEEP
        val workRequest =
            OneTimeWorkRequestBuilder<YtDownloadWorker>().setInputData(
                Data.Builder()
                    .putString("key_url", url)
                    .putString("key_title", title)
                    .putString("key_format_id", formatId)
                    .putString("key_video_height_size", videoHeightSize)
                    .putInt("key_audio_asr", audioAsr)
                    .putString("key_file_extension", fileExtension)
                    .putString("key_download_source", downloadSource)
                    .build()
            ).build()

        // The state reports only the enqueue operation (IN_PROGRESS, then SUCCESS or FAILURE), not
        // the download's progress. flowOn moves the upstream onto the IO dispatcher.
        return worker.enqueueUniqueWork(uniqueName, conflictPolicy, workRequest)
            .state.asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * The process runs synchronously, so this blocks the calling thread until YoutubeDL finishes.
     * The callback receives the process id as a string.
     */
    override fun getVideoInfo(url: String, callback: (String) -> Unit): VideoInfo? {
        //记录解析start，end时间，统计耗时情况。
        val startTime = System.currentTimeMillis()
        Timber.d("getVideoInfo, url: $url")
        val request = YoutubeDLRequest(url)
        // Formats are ordered by codec, then height, audio sample rate and extension.
        // --no-playlist limits a playlist URL to the single video.
        request.addOption("--format-sort", "codec,height,asr,ext")
        request.addOption("--no-playlist")
        try {
            // With --dump-json, metadata is printed instead of downloaded, so out holds the JSON
            // that is parsed below.
            request.addOption("--dump-json")
            val streamInfo = YoutubeDL.execute(request, null, ProcessPidCallback {
                callback(it)
            })
            val mapper = ObjectMapper()
            // Jackson's Kotlin readValue takes its target type from this declared variable type.
            val videoInfo: com.yausername.youtubedl_android.mapper.VideoInfo =
                mapper.readValue(streamInfo.out)
            val videoInfoConvert = videoInfo.convertToMyVideoInfo(url)
            //统计: 获取信息的耗时（解析）
            if (!videoInfoConvert.videoFormats.isNullOrEmpty()) {
                // The time is reported in whole seconds, truncated, so 2,999 ms reports 2.
                val takeTime = System.currentTimeMillis() - startTime
                DownloaderReporter.reportParseEndEvent(takeTime.div(1000).toInt(), url)
                return videoInfoConvert
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // This is reached both after an exception and when videoFormats is null or empty. In both
        // cases no parse-end event is reported.
        return null
    }
}
