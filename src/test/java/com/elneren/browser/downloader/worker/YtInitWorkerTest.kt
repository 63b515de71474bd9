package com.elneren.browser.downloader.worker

import android.app.DownloadManager
import android.content.Context
import androidx.work.WorkInfo
import com.elneren.browser.downloader.fetchSystemDownload
import com.elneren.browser.downloader.finishedWork
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.util.InitEnv
import com.elneren.browser.downloader.util.checkLibraryIsInitialized
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YtInitWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val host = BundleHost().start()

    @After
    fun tearDown() {
        host.stop()
        stopKoin()
    }

    private fun libraryReady(): Boolean {
        var ready = false
        context.checkLibraryIsInitialized({ ready = true }, { ready = false })
        return ready
    }

    @Test
    fun bundleIsDownloadedAndUnpacked() {
        InitEnv.bundleHost = host.url
        assertFalse(libraryReady())
        InitEnv.init(context, false)
        val request = fetchSystemDownload(context)

        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(context, "worker_ytdlp_0718").state)
        assertEquals(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE,
            shadowOf(request).allowedNetworkTypes
        )
        assertTrue(File(context.noBackupFilesDir, "youtubedl-android/packages/ffmpeg").isDirectory)
        assertTrue(
            context.getSharedPreferences("UI_PREF", Context.MODE_PRIVATE)
                .getBoolean("IS_DLP_LIBRARY_INITIALIZED", false)
        )
        assertTrue(libraryReady())
    }

    @Test
    fun brokenBundleFailsTheSetUp() {
        listOf("/yt-dlp_0718_v8a.zip", "/yt-dlp_0718_v7a.zip").forEach {
            host.put(it, "application/zip", "not a zip".toByteArray())
        }
        InitEnv.bundleHost = host.url
        InitEnv.init(context, false)
        fetchSystemDownload(context)

        val info = finishedWork(context, "worker_ytdlp_0718")
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(info.outputData.getString("key_result")!!.startsWith("unzip init file error"))
        assertFalse(libraryReady())
    }
}
