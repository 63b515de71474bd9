package com.elneren.browser.downloader

import android.content.Context

import com.elneren.browser.downloader.util.checkDlpRegexListState
import com.elneren.browser.downloader.util.checkYtDlpInitialized

/**
 * 执行 downloader 主要的精要条件检查
 */
internal suspend fun checkDownloaderInit(context: Context) {
    // 1. ytdlp 初始化检查
    checkYtDlpInitialized(context)
    // 2. 正则检查列表的状态检查
    checkDlpRegexListState(context)
}
