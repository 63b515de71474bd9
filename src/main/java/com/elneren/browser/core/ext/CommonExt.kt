/*
 * Small helpers shared across the app: log tags, file names and MIME types, player time text,
 * package lookups, safe navigation, ViewPager2 touch tuning and page callbacks, Play Store launch,
 * dialog commits, and HTML and URL text. Most are top-level functions, and an extension or
 * property often just forwards to one of them. The helpers that catch failures log them, or hand
 * them to ReportManager.reportCrash, and this needs ReportManager.singleton to be set first. When
 * it is null they throw IllegalAccessException instead.
 */
package com.elneren.browser.core.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.util.Patterns
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import java.util.UUID

/**
 * Keeps at most the first 23 characters of the runtime class's simple name, so a 30-character
 * class name yields its first 23 characters as the log tag.
 */
fun Any.getTAG(): String {
    var tag = javaClass.simpleName
    if (tag.length > 23) {
        tag = tag.substring(0, 23)
    }
    return tag
}

fun BaseFragment.postDelayedSafely(delayMillis: Long, callback: () -> Unit) {
    view?.postDelayed({ callback.invoke() }, delayMillis)
}

/**
 * Builds an MD5-of-contents name that keeps the original extension: "clip.mp4" becomes
 * "<md5>.mp4", while "README" or "a." has no extension and returns an empty string without
 * hashing.
 */
fun createStatusFileName(file: File): String {
    var name = ""
    val fileString = file.name
    var dot = fileString.lastIndexOf('.')
    if (dot < fileString.lastIndexOf('/') || dot < fileString.lastIndexOf('\\')) {
        dot = -1
    }
    val ext = if (dot == -1) "" else fileString.substring(dot + 1)
    if (ext.isNotBlank()) {
        name = Md5Util.getFileMD5(file) + "." + ext
    }
    return name
}

fun File.getExtension() =
    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(this).toString())

fun File.getMimeType() =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension())

/**
 * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 gives 1, 2 and 5,
 * which becomes "1:02:05", and 65,000 gives "01:05". Hours are not zero-padded because they are
 * placed straight into the format string.
 */
fun convertPlayerTimeString(time: Long): String {
    val hours = time / 3600000
    val minutes = (time % 3600000) / 60000
    val seconds = (time % 60000) / 1000
    return if (hours > 0) {
        String.format("$hours:%02d:%02d", minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

@Suppress("DEPRECATION")
fun getPackageInfoCompat(
    packageManager: PackageManager,
    packageName: String,
    flags: Int = 0
): PackageInfo {
    // From API 33 the Int flags are wrapped in PackageInfoFlags, and older levels use the
    // deprecated Int overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else {
        packageManager.getPackageInfo(
            packageName, flags
        )
    }
}

/**
 * The extension compiles to the same JVM signature (PackageManager, String, int) as the top-level
 * function, so it needs a distinct JVM name.
 */
@JvmName("packageInfoCompat")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    getPackageInfoCompat(this, packageName, flags)

/**
 * Navigates only while the current destination's id equals resId. A second call made after the
 * first has moved on, or a call with no current destination, does nothing.
 */
fun NavController.navigateSafely(
    resId: Int,
    directions: NavDirections,
) {
    currentDestination?.run {
        if (id == resId) {
            navigate(directions)
        }
    }
}

fun createUuid(): String {
    val uuid = UUID.randomUUID()
    // Gives 32 uppercase hex characters, with the hyphens removed.
    return uuid.toString().replace("-", "").uppercase()
}

/**
 * Uses reflection on the private fields mRecyclerView and mTouchSlop to quadruple the touch slop,
 * so a horizontal drag must travel farther before paging starts. Calling it twice multiplies the
 * slop by 16.
 */
fun reduceDragSensitivity(viewPager2: ViewPager2) {
    try {
        // viewPager2 recyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView

        // recyclerView touchSlop
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int

        // 4 Times
        touchSlopField.set(recyclerView, touchSlop * 4)
    } catch (e: Exception) {
        Log.e(viewPager2.getTAG(), "reduceDragSensitivity fail, error: $e")
        if (ReportManager.singleton == null) {
            throw IllegalAccessException("please init ReportManager")
        }
        ReportManager.reportCrash(e)
    }
}

/**
 * The flag is captured once per registration. The first onPageSelected skips
 * selectCallbackWithoutFirstTime and the fragment's onPageSelected, while reportScreenView and
 * selectCallback run on every selection.
 */
fun registerPageChangeListener(
    viewPager2: ViewPager2,
    selectCallbackWithoutFirstTime: ((position: Int) -> Unit)? = null,
    selectCallback: ((position: Int) -> Unit)? = null,
    getChildFragmentCallback: ((position: Int) -> BaseFragment?)? = null,
) {
    var isFirstTimeOnPageChange = true
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val currentFragment =
                getChildFragmentCallback?.invoke(position)
            if (isFirstTimeOnPageChange) {
                isFirstTimeOnPageChange = false
            } else {
                selectCallbackWithoutFirstTime?.invoke(position)
                // Exceptions from the fragment's own callbacks are swallowed, so the remaining
                // callbacks still run.
                try {
                    currentFragment?.run {
                        if (isAdded) {
                            onPageSelected()
                        }
                    }
                } catch (e: Exception) {
                }
            }
            try {
                currentFragment?.run {
                    if (isAdded) {
                        reportScreenView()
                    }
                }
            } catch (e: Exception) {
            }
            selectCallback?.invoke(position)
        }
    })
}

/**
 * Launch google play store specific page.
 */
fun openGooglePlayStore(context: Context, gpUrl: String) {
    // The Play package counts as present only if it resolves and its label is non-null and not
    // "Market". Any lookup failure leaves the intent without a target package.
    var vendingExists = true
    try {
        context.packageManager.run {
            val vending = getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            val label = vending.applicationInfo.loadLabel(this) as String?
            vendingExists = !(label == null || label == "Market")
        }
    } catch (e: Exception) {
        vendingExists = false
        if (ReportManager.singleton == null) {
            throw IllegalAccessException("please init ReportManager")
        }
        ReportManager.reportCrash(e)
    }

    try {
        Intent(Intent.ACTION_VIEW).apply {
            // With the package set the URL opens in that app, and otherwise any handler of
            // ACTION_VIEW may take it.
            if (vendingExists) {
                data = Uri.parse(gpUrl)
                setPackage("com.android.vending")
            } else {
                data = Uri.parse(gpUrl)
            }
        }.run {
            context.startActivity(this)
        }
    } catch (e: Exception) {
        if (ReportManager.singleton == null) {
            throw IllegalAccessException("please init ReportManager")
        }
        ReportManager.reportCrash(e)
        Log.e("UpdateAppDialog", "openGooglePlayStore fail: $e")
    }

}

fun beginTransaction(
    manager: FragmentManager,
    dialogFragment: BaseDialogFragment,
) {
    // The dialog's class name is its fragment tag. Executing pending transactions right after the
    // commit leaves the dialog added by the time this returns.
    val transaction = manager
        .beginTransaction()
        .add(dialogFragment, dialogFragment::class.java.name)
    try {
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
    } catch (e: Exception) {
        if (ReportManager.singleton == null) {
            throw IllegalAccessException("please init ReportManager")
        }
        ReportManager.reportCrash(e)
    }
}

fun TextView.setHtmlText(text: String) {
    // Below API 24 the single-argument parser is used. Newer levels use compact mode, with
    // paragraphs separated by line breaks.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    } else {
        this.text = Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
    }
}

val Any.TAG: String
    @JvmName("tagOf") get() = getTAG()

val File.mimeType: String?
    @JvmName("mimeTypeOf") get() = getMimeType()

/**
 * Player time of this many milliseconds, in the form of convertPlayerTimeString.
 */
fun Long.formatDuration(): String = convertPlayerTimeString(this)

/**
 * The extension and the top-level beginTransaction would clash on the JVM signature
 * (FragmentManager, BaseDialogFragment), so this one gets its own JVM name.
 */
@JvmName("beginDialogTransaction")
fun FragmentManager.beginTransaction(dialogFragment: BaseDialogFragment) =
    beginTransaction(this, dialogFragment)

/**
 * True for text without spaces that reads as a web address, with or without a scheme.
 */
fun isURLLike(text: String?): Boolean {
    // A null, blank or internally spaced input is rejected before the Patterns.WEB_URL match.
    val trimmed = text?.trim() ?: return false
    if (trimmed.isEmpty() || trimmed.contains(' ')) return false
    return Patterns.WEB_URL.matcher(trimmed).matches()
}

/**
 * The address without its http(s) scheme, a leading "www." and a trailing slash.
 */
fun String.toDisplayUrl(): String =
    replaceFirst(Regex("^https?://", RegexOption.IGNORE_CASE), "")
        .removePrefix("www.")
        .removeSuffix("/")
