/*
 * Covers the My Files page, reached through action_global_myFileFragment from a launched home
 * activity. The first test seeds two download records and expects the media card to count 2 files
 * and the all-files card 0. After the main looper is advanced 2 s, past the 1.5 s tap guard, a tap
 * on the media card must navigate to dlpMediaFragment. The second test writes clip.mp4 to
 * Downloads and adds a failed and then a completed browser download for it. The all-files card
 * must count 1, list clip.mp4 with its size, and open it in VideoReaderActivity.
 */
package org.mozilla.fenix.videodownloader

import android.webkit.MimeTypeMap
import android.widget.TextView
import com.elneren.browser.R
import com.elneren.browser.core.feature.reader.video.VideoReaderActivity
import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.vo.DownloadRecord
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.state.content.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.mozilla.fenix.downloadsFolder
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.launchHome
import org.mozilla.fenix.library.LibrarySiteItemView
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
        // The DAO records do not feed this count, so the all-files card stays at 0.
        assertEquals("0 files", home.findViewById<TextView>(R.id.all_files_text_count).text)

        // The cards ignore taps in the first 1.5 s of the clock.
        shadowOf(home.mainLooper).idleFor(Duration.ofSeconds(2))
        home.findViewById<android.view.View>(R.id.layout_media_file).performClick()
        waitUntil("the media page") { navController.currentDestination?.id == R.id.dlpMediaFragment }
    }

    @Test
    fun allFilesListsTheBrowsersCompletedDownloadsAndOpensOneInItsReader() {
        // Robolectric's MimeTypeMap starts without an mp4 entry, so without this line clip.mp4
        // would get no video type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        File(downloadsFolder(), "clip.mp4").writeBytes(ByteArray(64))
        val home = launchHome()
        // An earlier try of the same file that failed does not hide the completed one.
        home.components.core.store.dispatch(
            DownloadAction.AddDownloadAction(DownloadState("https://a.test/clip.mp4", "clip.mp4", status = DownloadState.Status.FAILED)),
        )
        // A second download with its own generated id and the same URL; only this completed one
        // may be counted, giving "1 files".
        home.components.core.store.dispatch(
            DownloadAction.AddDownloadAction(
                DownloadState("https://a.test/clip.mp4", "clip.mp4", "video/mp4", 2048, DownloadState.Status.COMPLETED),
            ),
        )
        val navController = home.navHost.navController
        navController.navigate(R.id.action_global_myFileFragment)
        waitUntil("the file count") { home.findViewById<TextView>(R.id.all_files_text_count)?.text == "1 files" }

        shadowOf(home.mainLooper).idleFor(Duration.ofSeconds(2))
        home.findViewById<android.view.View>(R.id.layout_all_files).performClick()
        waitUntil("the download's row") {
            home.findViewById<LibrarySiteItemView>(R.id.download_layout)?.titleView?.text == "clip.mp4"
        }
        // The size of 2048 bytes is shown as 2048 / 1024 = 2.00 KB, with two decimals.
        assertEquals("2.00 KB", home.findViewById<LibrarySiteItemView>(R.id.download_layout).urlView.text)

        home.findViewById<LibrarySiteItemView>(R.id.download_layout).performClick()
        // Tapping the row starts the reader activity directly, rather than navigating inside the
        // host.
        assertEquals(VideoReaderActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
