// Stands in for the youtubedl-android fork's ProcessPidCallback: told the OS id of each yt-dlp process.
package com.yausername.youtubedl_android

fun interface ProcessPidCallback {
    fun onProcessId(pid: String)
}
