/*
 * Browsing-screen states as a sealed class, so a when over them can be exhaustive; the
 * URL-carrying cases track page loading and video-info results.
 */
package com.elneren.browser.downloader.ui.home

import com.elneren.browser.downloader.vo.VideoInfo

sealed class BrowsingUiState {
    data class LoadingUrl(val url: String) : BrowsingUiState()

    data class GetVideoInfoOk(val url: String, val videoInfo: VideoInfo) : BrowsingUiState()

    /**
     * Without an explicit message, errorMsg reads "empty VideoInfo".
     */
    data class GetVideoInfoError(
        val url: String,
        val errorMsg: String = "empty VideoInfo"
    ) : BrowsingUiState()

    object GetVideoOk : BrowsingUiState()

    object GetVideoError : BrowsingUiState()

    object Converting : BrowsingUiState()

    object Downloading : BrowsingUiState()
}
