// Stands in for youtubedl-android's YoutubeDLException: yt-dlp could not run or ended with an error.
package com.yausername.youtubedl_android

class YoutubeDLException(message: String) : Exception(message)
