/*
 * Runs the library bundle setup against a local host that the app reaches through a system
 * property. The host and the original bundle bytes belong to the whole class, and after each test
 * both bundle paths are served again, because two tests replace or remove them. In each test,
 * fetchSystemDownload does the system download manager's fetch, and the outcome of the unique work
 * is checked along with the unpacked files, the saved flag and the library check.
 */
package com.elneren.browser.downloader.worker

import android.app.DownloadManager
import android.content.Context
import androidx.work.WorkInfo
import com.elneren.browser.downloader.fetchSystemDownload
import com.elneren.browser.downloader.finishedWork
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.util.checkLibraryIsInitialized
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app asks for the library bundle at start; the bundle host is the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class YtInitWorkerTest {

    companion object {
        /**
         * Both ARM variants are kept in step, so whichever one the app requests gets the same
         * content.
         */
        private val bundles = listOf("/yt-dlp_0718_v8a.zip", "/yt-dlp_0718_v7a.zip")
        private lateinit var host: BundleHost
        private lateinit var bundle: ByteArray

        @BeforeClass
        @JvmStatic
        fun startHost() {
            host = BundleHost().start()
            // Captured once so the bundle can be restored after tests that break or remove it.
            bundle = URL(host.url + bundles[0]).readBytes()
            // Cleared in stopHost so that no later test class requests bundles from a host that
            // has stopped.
            System.setProperty("downloader.bundle.base_url", host.url)
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            System.clearProperty("downloader.bundle.base_url")
            host.stop()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun serveTheBundle() {
        // Runs after every test, so each one starts with both bundles served intact, whatever
        // order JUnit picks.
        bundles.forEach { host.put(it, "application/zip", bundle) }
    }

    private fun libraryReady(): Boolean {
        var ready = false
        // The result is true only if the success callback has run by the time the check returns.
        context.checkLibraryIsInitialized({ ready = true }, { ready = false })
        return ready
    }

    @Test
    fun bundleIsDownloadedAndUnpacked() {
        assertFalse(libraryReady())
        val request = fetchSystemDownload(context)

        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(context, "worker_ytdlp_0718").state)
        // Both Wi-Fi and mobile networks are allowed for the bundle request.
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
        bundles.forEach {
            // The bytes are served as a zip but cannot be unpacked, so the download succeeds and
            // the unpacking fails.
            host.put(it, "application/zip", "not a zip".toByteArray())
        }
        fetchSystemDownload(context)

        val info = finishedWork(context, "worker_ytdlp_0718")
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(info.outputData.getString("key_result")!!.startsWith("unzip init file error"))
        assertFalse(libraryReady())
    }

    @Test
    fun missingBundleFailsTheSetUp() {
        // The host then answers 404, which URL.readBytes raises as FileNotFoundException, so
        // fetchSystemDownload marks the request failed.
        bundles.forEach { host.remove(it) }
        fetchSystemDownload(context)

        val info = finishedWork(context, "worker_ytdlp_0718")
        assertEquals(WorkInfo.State.FAILED, info.state)
        // The worker's output holds a different reason for a failed download than for a failed
        // unpack.
        assertEquals("download failed", info.outputData.getString("key_result"))
    }
}
