/*
 * Builds and finds media files under Download/MaxBrowser and names cache files for URLs. Every
 * title passes through buildName, so file names are sanitized and capped, and createFilename adds
 * an optional quality tag. getFileFromRecord tries the untagged name before the tagged one.
 */
package com.elneren.browser.downloader.util

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.elneren.browser.downloader.vo.DownloadRecord
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern

var fileProviderAuthority: String = "com.elneren.browser.downloader.fileprovider"

fun checkDlpMediaFile(title: String, fileExtension: String, quality: String): File {
    return File(getDlpMediaDownloadDir(), createFilename(title, fileExtension, quality))
}

/**
 * The untagged name is returned only if that file exists. Otherwise the tagged name is returned
 * without checking it. A height of "0" gets the bitrate tag (abr 128 gives "Title (128K).m4a"),
 * and any other height gets the height tag ("720" gives "Title (720P).mp4").
 */
fun getFileFromRecord(record: DownloadRecord): File {
    return File(
        getDlpMediaDownloadDir(),
        "${buildName(record.title)}.${record.fileExtension}"
    ).takeIf {
        it.exists()
    } ?: File(
        getDlpMediaDownloadDir(),
        createFilename(
            record.title,
            record.fileExtension,
            if (record.videoHeightSize == "0") {
                abr2ReadableString(record.abr)
            } else "${record.videoHeightSize}P"
        )
    )
}

internal fun isImage(extension: String): Boolean {
    return "jpeg".equals(extension, true) || "jpg".equals(extension, true) || "webp".equals(extension, true)
}

/**
 * Only mp4 counts as video, compared ignoring case.
 */
internal fun isVideo(extension: String): Boolean {
    return "mp4".equals(extension, true)
}

internal fun isAudio(extension: String): Boolean {
    return "m4a".equals(extension, true) || "mp3".equals(extension, true)
}

fun buildName(title: String): String {
    val fileSeparator = System.getProperty("file.separator") ?: "/"
    var vFilename = title.replace(fileSeparator, "_", true)
    // Reserved characters become underscores first. The second pattern then replaces anything
    // outside letters, marks, numbers, punctuation, separators, format characters and whitespace,
    // so "a/b:c $5" becomes "a_b_c _5".
    var p = Pattern.compile("[\\\\/&:*#?\"<>|%]")
    var m = p.matcher(vFilename)
    vFilename = m.replaceAll("_")
    p = Pattern.compile("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\s]")
    m = p.matcher(vFilename)
    vFilename = m.replaceAll("_")
    // Get up to 90 then append ext
    if (vFilename.length >= 90) {
        vFilename = vFilename.substring(0, 90)
    }
    return vFilename
}

internal fun getDlpMediaDownloadDir(): File {
    val downloadDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "MaxBrowser"
    )
    // mkdir creates only MaxBrowser itself, not any missing parent directories.
    if (!downloadDir.exists()) downloadDir.mkdir()
    return downloadDir
}

/**
 * A null quality drops the tag in parentheses.
 */
fun createFilename(title: String, extension: String, quality: String?): String {
    return if (quality != null) {
        "${buildName(title)} ($quality).${extension}"
    } else {
        "${buildName(title)}.${extension}"
    }
}

internal fun createCacheInfo(fragmentActivity: FragmentActivity, url: String): File {
    val cacheFile = fragmentActivity.cacheDir

    // Cache file is named after the MD5 hex digest of the url
    val fileName = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        .joinToString("") { "%02x".format(it) } + ".json.info"
    // The file is only named here, not created; the same URL always maps to the same 32-hex-digit
    // name.
    return File(cacheFile, fileName)
}
