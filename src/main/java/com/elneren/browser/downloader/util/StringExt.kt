/*
 * Decides whether a page URL can be offered for download with yt-dlp. checkDlpRegexListState fills
 * the shared regexList once from the regex.txt asset, one pattern per line. isDownloadableWebsite
 * first checks the API level and ARM ABI, then tests the URL against those patterns. Until the
 * list is loaded it returns false for every URL, fb.watch links included. checkYtDlpInitialized
 * initializes YoutubeDL only when its initialized flag is false and logs any exception.
 */
package com.elneren.browser.downloader.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import com.yausername.youtubedl_android.YoutubeDL
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.text.Charsets
import timber.log.Timber

/**
 * Filled only by checkDlpRegexListState. Every asset line is added, including empty ones, which
 * the main match loop skips.
 */
@JvmField
val regexList    = ArrayList<String>()
fun checkDlpRegexListState(context: Context){
    try {
        // Loading happens only while the list is empty, so a read that fails midway keeps the
        // lines read so far and is never retried.
        if (regexList.isEmpty()) {
            BufferedReader(InputStreamReader(context.assets.open("regex.txt"), Charsets.UTF_8)).apply {
                forEachLine {
                    regexList.add(it)
                }
                Timber.d("regexList size:" + regexList.size)
                close()
            }
        }
    }catch (e : Exception){
        Timber.e(e)
    }
}

fun checkYtDlpInitialized(context: Context){
    try {
        if (!YoutubeDL.initialized) {
            Timber.d("reinitialize flp library")
            YoutubeDL.init(context)
        }
    }catch (e: Exception){
        Timber.e(e)
    }
}

fun String.getUrlDomain(): String {
    return if (URLUtil.isValidUrl(this)) {
        try {
            val uri =  Uri.parse(this)
            uri.host ?: this
        }catch (e : Exception) {
            Timber.e("getUrlDomain error, url: $this")
            this
        }
    } else {
        this
    }
}

fun String.isDownloadableWebsite(): Boolean {
    if( Build.VERSION.SDK_INT < 26  ){
        Timber.d("Device is under android 8, don't support dlp")
        return false
    }
    //如果不是arm架构，不能显示下载按钮
    val flag = Build.SUPPORTED_ABIS.any { item -> item == "armeabi-v7a" || item == "arm64-v8a" }
    if (!flag) {
        Timber.d("Device's is not arm architecture, don't support dlp")
        return false
    }
    var canShowDownloadBtn = false
    try {
        if (regexList.isNotEmpty()) {
            regexList.forEach {
                if (it.isNotEmpty()) {
                    val matcher = Pattern.compile(it).matcher(this)
                    // Instagram post comment pages are excluded even when a pattern matches. The
                    // loop does not stop at a match; it tests every pattern.
                    if (matcher.find() && !(this.contains("instagram.com") && this.contains("com/p/") && this.contains("/comments")) ) {
                        Timber.d("match url:$it")
                        canShowDownloadBtn = true
                    }
                }
            }
            // Accepted regardless of the patterns, but only when the list is non-empty.
            if (this.contains("fb.watch")) {
                canShowDownloadBtn =  true
            }
        }
    }catch (e : Exception){
        // After an exception, matching restarts over a snapshot copy and returns true at the first
        // match. This path applies no Instagram exclusion and skips no empty lines.
        val list = CopyOnWriteArrayList<String>(regexList)
        list.forEach {
            val matcher = Pattern.compile(it).matcher(this)
            if (matcher.find()) {
                return true
            }
        }
        e.printStackTrace()
    }
    Timber.d("canShowDownloadBtn:$canShowDownloadBtn")
    return canShowDownloadBtn
}

/**
 * Plain substring checks, so a match anywhere counts, e.g. inside a query parameter.
 */
fun String.isFacebookUrl(): Boolean = contains("facebook.com") || contains("fb.watch")
