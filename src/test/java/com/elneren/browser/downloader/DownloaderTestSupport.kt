package com.elneren.browser.downloader

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elneren.browser.downloader.server.BundleHost
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * Waits for the condition while the main looper runs what the app posts to it, its clock moving on
 * with the real one.
 */
fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

fun finishedWork(context: Context, uniqueName: String): WorkInfo {
    var info: WorkInfo? = null
    waitUntil {
        info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get()
            .firstOrNull()
        info?.state?.isFinished == true
    }
    return info!!
}

/**
 * Plays the system download manager, which does not fetch under Robolectric: fetches the one
 * requested file to its destination and reports it done, or failed when the host has no such file.
 */
fun fetchSystemDownload(context: Context): DownloadManager.Request {
    val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
    waitUntil { manager.requestCount > 0 }
    val request = manager.getRequest(0)
    val shadowRequest = shadowOf(request)
    val body = try {
        URL(shadowRequest.uri.toString()).readBytes()
    } catch (e: FileNotFoundException) {
        shadowRequest.status = DownloadManager.STATUS_FAILED
        return request
    }
    File(shadowRequest.destination.path!!).writeBytes(body)
    shadowRequest.totalSize = body.size.toLong()
    shadowRequest.bytesSoFar = body.size.toLong()
    shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
    return request
}

/**
 * A page with one 360p mp4 on it, as a video site would serve it.
 */
fun BundleHost.videoPage(page: String = "watch"): String {
    put("/clip.mp4", "video/mp4", ByteArray(20_000) { it.toByte() })
    put(
        "/$page.html", "text/html",
        ("<html><head><title>Test clip</title></head><body><video poster=\"/poster.jpg\">" +
            "<source src=\"/clip.mp4\" type=\"video/mp4\" width=\"640\" height=\"360\" label=\"360p\">" +
            "</video></body></html>").toByteArray()
    )
    return "$url/$page.html"
}

/**
 * One external storage root for every test, with Download/ in it as on a device: the file
 * provider keeps the roots it has read for the whole run.
 */
fun publicFoldersInExternalStorage() {
    val root = File("target/test-external-storage").absoluteFile.apply { deleteRecursively() }
    root.mkdirs()
    ShadowEnvironment.setExternalStorageDirectory(root.toPath())
    ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
}
