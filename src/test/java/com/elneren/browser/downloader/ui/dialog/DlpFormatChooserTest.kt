/*
 * Drives the video format chooser end to end: PipWatchActivity opens on a served page, and a local
 * helper navigates to the chooser for a given page, taps the 360P row and Download, then waits for
 * the named unique work. That helper checks the finished work, the stored download record and the
 * file under Download/MaxBrowser. After two such downloads, the test matches each posted
 * notification to its file by title and checks the intent it carries.
 */
package com.elneren.browser.downloader.ui.dialog

import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.finishedWork
import com.elneren.browser.downloader.publicFoldersInExternalStorage
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.ui.home.PipWatchActivity
import com.elneren.browser.downloader.videoPage
import com.elneren.browser.downloader.vo.DownloadStatus
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo
import com.elneren.browser.downloader.waitUntil
import com.elneren.browser.videodownloader.DownloaderNavigationDirections
import com.elneren.browser.videodownloader.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DlpFormatChooserTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started host, and
     * tearDown stops it.
     */
    private val host = BundleHost().start()

    @Before
    fun setUp() {
        // Gives the run one external storage root with a Download folder, so the file path
        // asserted below can be rebuilt from Environment.
        publicFoldersInExternalStorage()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun chosenFormatIsDownloadedIntoMaxBrowserFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The activity is only the container for the nav graph; its pip_link page is never used by
        // the downloads below.
        val activity = Robolectric.buildActivity(
            PipWatchActivity::class.java,
            Intent(app, PipWatchActivity::class.java).putExtra("pip_link", host.videoPage())
        ).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!

        // Runs one whole download and returns the file it produced, so two pages can be handled in
        // turn within the same activity.
        fun download(pageUrl: String, title: String): File {
            val videoInfo = VideoInfo(
                originUrl = pageUrl, title = title,
                videoFormats = listOf(VideoFormat(height = 360, width = 640, ext = "mp4", formatId = "360p"))
            )
            activity.findNavController(R.id.nav_host_container)
                .navigate(DownloaderNavigationDirections.actionGlobalDlpVideoFormat(videoInfo))
            // Navigation commits the dialog fragment asynchronously, so the view is looked up only
            // after the looper has shown it.
            waitUntil { navHost.childFragmentManager.fragments.any { it is DlpFormatChooserDialogFragment } }
            val chooser = navHost.childFragmentManager.fragments
                .filterIsInstance<DlpFormatChooserDialogFragment>().single().requireView()

            // The row is found by its visible title, which the chooser shows upper-cased ("360P")
            // although the format id is "360p".
            chooser.findViewById<ViewGroup>(R.id.layout_constraint).children
                .single { it.findViewById<TextView>(R.id.text_format_title)?.text == "360P" }.performClick()
            chooser.findViewById<TextView>(R.id.text_download).performClick()

            // The unique work name is built from the page URL followed by a fixed suffix, so each
            // page gets its own work entry.
            val work = finishedWork(app, "${pageUrl}360p3600_download")
            assertEquals(WorkInfo.State.SUCCEEDED, work.state)
            val record = runBlocking {
                // Looks the row up with the same format id, height string and trailing 0 that
                // DownloadRecordStateTest uses.
                GlobalContext.get().get<DownloadRecordDao>().getRecord(pageUrl, "360p", "360", 0)
            }!!
            assertEquals(DownloadStatus.COMPLETED.value, record.status)
            assertEquals(100f, record.progress)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "MaxBrowser/$title (360P).mp4"
            )
            // 20,000 bytes is the size of the clip that videoPage serves, so the whole body
            // reached the file.
            assertEquals(20_000L, file.length())
            return file
        }
        // Both pages point at the same /clip.mp4; distinct titles keep the two output files and
        // notifications apart.
        val files = mapOf("Test clip" to host.videoPage(), "Other clip" to host.videoPage("other"))
            .map { (title, pageUrl) -> title to download(pageUrl, title) }

        // Each "Download finished" notification opens its own file.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            .allNotifications.filter { it.extras.getString("android.text") == "Download finished" }
        files.forEach { (title, file) ->
            val opened = shadowOf(notifications.single { it.extras.getString("android.title") == title }.contentIntent).savedIntent
            // The tap on a notification leads to the browser's home activity rather than to a
            // viewer inside the downloader.
            assertEquals("org.mozilla.fenix.HomeActivity", opened.component!!.className)
            assertEquals(file.absolutePath, opened.getStringExtra("ARG_FILE_PATH"))
        }
    }
}
