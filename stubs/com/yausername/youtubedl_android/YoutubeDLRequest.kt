// Stands in for youtubedl-android's YoutubeDLRequest: the url and the yt-dlp options, in order.
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val url: String) {
    private val options = ArrayList<String>()

    fun addOption(option: String): YoutubeDLRequest = apply { options.add(option) }

    fun addOption(option: String, argument: String): YoutubeDLRequest =
        apply { options.add(option); options.add(argument) }

    fun buildCommand(): List<String> = options + url
}
