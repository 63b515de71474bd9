package com.elneren.browser.downloader.report

import android.os.Bundle
import com.elneren.browser.core.ReportManager

/**
 * The downloader's analytics events, sent through the app's ReportManager. Nothing is sent before
 * the app has set ReportManager up.
 */
object DownloaderReporter {

    fun sendEvent(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        ReportManager.singleton?.report(bundle, eventName)
    }

    fun reportParseEndEvent(seconds: Int, url: String) {
        sendEvent("parse_end", mapOf("time" to seconds.toString(), "url" to url))
    }

    fun reportLoadLibraryEvent(state: String, reason: String) {
        sendEvent("load_library", mapOf("state" to state, "reason" to reason))
    }

    fun reportDownloadFlow(action: String, type: String, from: String) {
        sendEvent("download_flow", mapOf("action" to action, "type" to type, "from" to from))
    }
}
