package com.elneren.browser.downloader

import android.app.Application
import android.os.Build

import com.elneren.browser.downloader.util.createNotificationChannel
import com.elneren.browser.downloader.util.safeLaunch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The downloader's part of the app's start: the download notification channel, then the library
 * and site-list checks off the main thread.
 */
class DownloaderApplicationDelegate {

    fun onCreate(application: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(application)
        }
        CoroutineScope(Dispatchers.IO).safeLaunch {
            checkDownloaderInit(application)
        }
    }
}
