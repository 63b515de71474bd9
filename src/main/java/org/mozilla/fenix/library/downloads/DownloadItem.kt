package org.mozilla.fenix.library.downloads

import mozilla.components.browser.state.state.content.DownloadState

/**
 * A download of the browser's store as the file pages list it.
 */
data class DownloadItem(
    val id: String,
    val url: String,
    val fileName: String?,
    val filePath: String,
    val contentLength: String,
    val contentType: String?,
    val status: DownloadState.Status,
)
