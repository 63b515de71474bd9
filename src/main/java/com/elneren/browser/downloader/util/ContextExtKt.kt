/*
 * Gates features on whether the yt-dlp bundle is usable and on the device state a download needs.
 * Readiness is decided first from files on disk and, failing that, from the WorkManager job that
 * installs them. The network and write-permission checks stand apart from that, and the dialog
 * sends the user to this app's settings page when storage access is missing.
 */
package com.elneren.browser.downloader.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elneren.browser.videodownloader.R
import java.io.File

/**
 * Calls exactly one of the two callbacks: isInited when the library is ready, function otherwise,
 * on the caller's thread.
 */
fun Context.checkLibraryIsInitialized(isInited: () -> Unit, function: () -> Unit) {
    val ytdlpFile = File(File(noBackupFilesDir, "youtubedl-android"), "ytdlp")
    val ffmpegFile = File(
        File(File(noBackupFilesDir, "youtubedl-android"), "packages"),
        "ffmpeg"
    )
    val pythonFile = File(
        File(File(noBackupFilesDir, "youtubedl-android"), "packages"),
        "python"
    )
    // All three of ytdlp, packages/ffmpeg and packages/python under
    // noBackupFilesDir/youtubedl-android must exist; if any one is missing, the check moves on to
    // WorkManager.
    var libraryReady =
        ytdlpFile.exists() && ffmpegFile.exists() && pythonFile.exists()
    if (!libraryReady) {
        val workInfos = WorkManager.getInstance(this)
            .getWorkInfosForUniqueWork("worker_ytdlp_0718")
        // get() blocks until WorkManager answers. Only the first WorkInfo of the unique work is
        // read, and having no entry or any state but SUCCEEDED counts as not ready.
        val currentLibraryDownloadWorker = workInfos.get().firstOrNull()
        libraryReady = currentLibraryDownloadWorker?.run {
            when (state) {
                WorkInfo.State.SUCCEEDED -> true
                else -> false
            }
        } ?: false
    }
    if (libraryReady) {
        isInited.invoke()
    } else {
        function.invoke()
    }
}

fun Context.hasNetworkToDownload(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From M on, the device counts as connected when the active network has a Wi-Fi, cellular or
    // Ethernet transport; having no active network or no capabilities gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Check for network capabilities instead of deprecated methods
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    } else {
        // Below M the deprecated NetworkInfo is used; an exception is swallowed and the method
        // falls through to false.
        try {
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
        } catch (ignored: Exception) {
        }
    }

    return false
}

/**
 * From Android R on, writing to Download/MaxBrowser needs no permission.
 */
fun Context.hasWritePermission(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Asks the user to grant the storage permission in the app's system settings.
 */
fun showRequestPermissionDialog(context: Context) {
    // The package: URI opens the settings page for this app; Cancel has no listener, so it only
    // closes the dialog.
    AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
        .setMessage(R.string.dialog_message_request_permission)
        .setPositiveButton(R.string.settings) { _, _ ->
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
