/*
 * Holds small helpers used around the downloader: size and bitrate formatting, a debounced click
 * listener, mapping yt-dlp's VideoInfo into the app's own VideoInfo, and coroutine, navigation,
 * pixel and process utilities. The mapping relies on isVideo from the file utilities, so only mp4
 * formats of at most 1080 pixels are kept.
 */
package com.elneren.browser.downloader.util

import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo
import java.text.DecimalFormat
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Values above 1000 are divided by 1000 with integer division, so 128 gives "128K" and 1500 gives
 * "1K".
 */
fun abr2ReadableString(abr: Int): String {
    return if (abr > 1000) {
        "${abr / 1000}K"
    } else "${abr}K"
}

fun View.clickWithDebounce(debounceTime: Long = 1500L, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // A click that comes sooner than debounceTime after the last accepted click returns
            // before lastClickTime is updated, so the window is measured from the last accepted
            // click. With 1500 ms, clicks at 10000 and 11000 ms run only the first. The initial 0
            // lets the first click through once the device has been up longer than debounceTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                Timber.d("Click too fast, return.")
                return
            } else action(v)

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun com.yausername.youtubedl_android.mapper.VideoInfo.convertToMyVideoInfo(originalUrl: String): VideoInfo {
    // Instagram titles get the id appended in brackets; elsewhere an empty or null title becomes
    // the empty string.
    val videoName = if (originalUrl.contains("instagram.com")) {
        "$title [$id]"
    } else {
        if (TextUtils.isEmpty(title)) "" else title
    }
    // expireTime is the expire query parameter of contentUrls, or empty when either one is
    // missing.
    return VideoInfo(
        originUrl = originalUrl,
        title = videoName,
        description = description ?: "",
        duration = duration,
        resolution = resolution ?: "",
        fileExtension = ext ?: "",
        thumbnail = thumbnail ?: "",
        videoFormats = formats?.asSequence()
            ?.filter {
                // Keeps only mp4 formats with a positive height and a limit of 1080: Instagram
                // limits the width, other sites limit the height.
                it.height > 0 && if (originalUrl.contains("instagram.com")) {
                    it.width <= 1080 && isVideo(it.ext)
                } else {
                    it.height <= 1080 && isVideo(it.ext)
                }
            }
            ?.distinctBy {
                // Formats that share a height collapse to the first one met, and the rest are
                // sorted by ascending height.
                if (it.height == 0) it.width else it.height
            }?.sortedBy {
                if (it.height == 0) it.asr else it.height
            }?.map {
                VideoFormat(
                    fileSize = it.filesize,
                    url = it.url,
                    height = it.height,
                    fps = it.fps,
                    ext = if (originalUrl.isFacebookUrl() && isVideo(it.ext)) {
                        "mp4"
                    } else {
                        it.ext
                    },
                    abr = it.abr,
                    asr = it.asr,
                    format = it.format,
                    formatId = it.formatId,
                    manifestUrl = it.manifestUrl,
                    width = it.width
                )
            }?.toMutableList() ?: mutableListOf(),
        expireTime = contentUrls?.let { Uri.parse(it).getQueryParameter("expire") } ?: ""
    )
}

/**
 * Divides by 1024 twice and keeps up to two decimals in the default locale, so 5000000 bytes gives
 * 4.77.
 */
fun Long.getHumanReadableFileSizeMb(): String {
    val formater = DecimalFormat()
    formater.maximumFractionDigits = 2
    return formater.format((this / 1024.0 / 1024.0))
}

private val coroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}

fun CoroutineScope.safeLaunch(
    exceptionHandler: CoroutineExceptionHandler = coroutineExceptionHandler,
    launchBody: suspend () -> Unit
): Job {
    // The coroutine runs in a new scope on Dispatchers.IO rather than in the receiver, so
    // cancelling the receiver does not cancel it. Failures go to exceptionHandler, which by
    // default prints the stack trace.
    return CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
        launchBody()
    }
}

fun NavController.safeNavigate(directions: NavDirections) {
    // Navigates only when the current destination defines this action; otherwise, such as on a
    // repeated call after the first navigation, it does nothing.
    currentDestination?.getAction(directions.actionId)?.run { navigate(directions) }
}

/**
 * Uses the system display density and truncates, so 10 at density 2.75 gives 27.
 */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Ends the process with this id, e.g. a yt-dlp run that is no longer wanted.
 */
fun String.killProcess() {
    // A string that isn't an integer is ignored.
    toIntOrNull()?.let { android.os.Process.killProcess(it) }
}
