package com.elneren.browser.downloader.vo

/**
 * The status column of a DownloadRecord. 0, 4 and 5 count as still downloading.
 */
enum class DownloadStatus(val value: Int) {
    DOWNLOADING(0),
    COMPLETED(1),
    PAUSED(2),
    FAILED(3),
    EXPIRED(4),
    PARSING(5)
}
