/*
 * Holds one download report's fields as mutable strings, each defaulting to empty, including a
 * success flag and a failure reason.
 */
package com.elneren.browser.downloader.report

data class DownloadReportItem(
    var source: String = "",
    var selectedType: String = "",
    var isMusic: String = "",
    var domain: String = "",
    var url: String = "",
    var fileType: String = "",
    var successful: String = "",
    var reason: String = ""
)
