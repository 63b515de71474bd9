/*
 * Checks that a page matching the download pattern gets a download button in PipWatchActivity, and
 * that tapping it opens the format chooser. Before launch, the test claims an ARM ABI, adds a
 * pattern for the local host to the shared regexList and creates the folders that unpacking the
 * library bundle leaves behind.
 */
package com.elneren.browser.downloader.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.util.regexList
import com.elneren.browser.downloader.videoPage
import com.elneren.browser.downloader.waitUntil
import com.elneren.browser.videodownloader.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PipWatchActivityTest {
    private val host = BundleHost().start()

    @After
    fun tearDown() {
        // regexList outlives the test instance, so the pattern added here is removed to keep it
        // from leaking into other tests.
        regexList.clear()
        host.stop()
    }

    @Test
    fun downloadButtonOpensTheFormatChooser() {
        val app = RuntimeEnvironment.getApplication()
        // Downloads are offered only on ARM ABIs, as DownloadableSiteTest shows.
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a"))
        regexList.add("^http://127\\.0\\.0\\.1:\\d+/watch")
        listOf("ytdlp", "packages/ffmpeg", "packages/python").forEach {
            // These are the folders the bundle setup produces (YtInitWorkerTest checks
            // packages/ffmpeg), created here ahead of time.
            File(app.noBackupFilesDir, "youtubedl-android/$it").mkdirs()
        }
        val pageUrl = host.videoPage()

        val activity = Robolectric.buildActivity(
            PipWatchActivity::class.java,
            Intent(app, PipWatchActivity::class.java).putExtra("pip_link", pageUrl)
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        // The Robolectric WebView records the URL but does not load it, so the client's history
        // callback is fired by hand to report the navigation.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, pageUrl, false)
        waitUntil { activity.findViewById<View>(R.id.fab_download).visibility == View.VISIBLE }

        // The button ignores taps in the first 1.5 s of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.fab_download).performClick()
        val navController = activity.findNavController(R.id.nav_host_container)
        // A tap during the blocked window would leave the destination unchanged, and the wait
        // would time out after 60 s.
        waitUntil { navController.currentDestination?.id == R.id.dlpFormatChooserDialogFragment }
    }
}
