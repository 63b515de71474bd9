package com.elneren.browser.downloader.parser

import androidx.work.Operation
import androidx.work.WorkManager

import com.elneren.browser.downloader.vo.VideoInfo

import kotlinx.coroutines.flow.Flow

/**
 * @see VideoParserImpl
 */
interface IVideoParser {

    /**
     * notice: url, formatId, videoHeightSize, audioAsr 需要参与计算url唯一性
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
    ): Flow<Operation.State>

    /**
     * 有报错的话，返回 null
     */
    fun getVideoInfo(url: String, callback: (String) -> Unit): VideoInfo?
}
