/*
 * Forwards video requests to an IVideoParser without changing any argument. getVideo returns the
 * parser's Flow of WorkManager Operation.State values. getVideoInfo wraps the caller's callback in
 * a PidCallbackForwarder before passing it on.
 */
package com.elneren.browser.downloader.repository

import androidx.work.Operation
import androidx.work.WorkManager
import com.elneren.browser.downloader.parser.IVideoParser
import com.elneren.browser.downloader.vo.VideoInfo
import kotlinx.coroutines.flow.Flow

class VideoParserRepository(val parser: IVideoParser) {

    /**
     * Passes the WorkManager, URL, title, format, size, audio rate, extension and source to
     * parser.getVideo in the same order.
     */
    fun getVideo(
        worker: WorkManager,
        url: String,
        title: String,
        formatId: String,
        videoHeightSize: String,
        audioAsr: Int,
        fileExtension: String,
        downloadSource: String
    ): Flow<Operation.State> = parser.getVideo(
        worker,
        url,
        title,
        formatId,
        videoHeightSize,
        audioAsr,
        fileExtension,
        downloadSource
    )

    /**
     * Null when the page has no video the parser can read.
     */
    fun getVideoInfo(url: String, pidCallback: (String) -> Unit): VideoInfo? =
        parser.getVideoInfo(url, PidCallbackForwarder(pidCallback))

}
