// Stands in for youtubedl-android's YoutubeDLResponse: what yt-dlp wrote to stdout and stderr.
package com.yausername.youtubedl_android

class YoutubeDLResponse(val out: String, val err: String)
