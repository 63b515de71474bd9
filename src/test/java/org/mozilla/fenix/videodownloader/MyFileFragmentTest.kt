package org.mozilla.fenix.videodownloader

import android.widget.TextView
import com.elneren.browser.R
import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.vo.DownloadRecord
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.mozilla.fenix.launchHome
import org.mozilla.fenix.waitUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFileFragmentTest {

    @Test
    fun myFilesCountsTheMediaAndOpensTheMediaPage() {
        runBlocking {
            val dao = GlobalContext.get().get<DownloadRecordDao>()
            dao.insertDownload(DownloadRecord("https://a.test/1", "One", "", 1, 100f, 1, "360p", "360", 0, "mp4"))
            dao.insertDownload(DownloadRecord("https://a.test/2", "Two", "", 2, 10f, 0, "720p", "720", 0, "mp4"))
        }
        val home = launchHome()
        val navController = home.navHost.navController
        navController.navigate(R.id.action_global_myFileFragment)

        waitUntil("the media count") {
            home.findViewById<TextView>(R.id.media_files_text_count)?.text == "2 files"
        }
        assertEquals("0 files", home.findViewById<TextView>(R.id.all_files_text_count).text)

        // The cards ignore taps in the first 1.5 s of the clock.
        shadowOf(home.mainLooper).idleFor(Duration.ofSeconds(2))
        home.findViewById<android.view.View>(R.id.layout_media_file).performClick()
        waitUntil("the media page") { navController.currentDestination?.id == R.id.dlpMediaFragment }
    }
}
