/*
 * Checks how download records change state. A download whose video file is missing ends with
 * failed work and the record left PAUSED. Pausing a seeded record counts one pause, and resuming
 * it runs the download work to completion.
 */
package com.elneren.browser.downloader.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.finishedWork
import com.elneren.browser.downloader.publicFoldersInExternalStorage
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.ui.dialog.DlpFormatChooserViewModel
import com.elneren.browser.downloader.videoPage
import com.elneren.browser.downloader.vo.DownloadRecord
import com.elneren.browser.downloader.vo.DownloadStatus
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo
import com.elneren.browser.downloader.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.mozilla.fenix.videodownloader.DownloadViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadRecordStateTest {
    private val host = BundleHost().start()
    /**
     * A getter, so the DAO is resolved from Koin each time it is read instead of when the test is
     * constructed.
     */
    private val dao get() = GlobalContext.get().get<DownloadRecordDao>()

    @Before
    fun setUp() {
        publicFoldersInExternalStorage()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    /**
     * Every row in these tests is keyed by format id "360p", height "360" and 0; the non-null
     * assertion throws if the row is absent.
     */
    private fun record(url: String) = runBlocking { dao.getRecord(url, "360p", "360", 0) }!!

    @Test
    fun aDownloadThatCannotFinishIsLeftPaused() {
        val app = RuntimeEnvironment.getApplication()
        // The page lists /gone.mp4, which the host never serves, so the fetch cannot finish.
        host.put(
            "/gone.html", "text/html",
            "<html><body><video><source src=\"/gone.mp4\" type=\"video/mp4\" height=\"360\" label=\"360p\"></video></body></html>"
                .toByteArray()
        )
        val pageUrl = "${host.url}/gone.html"
        GlobalContext.get().get<DlpFormatChooserViewModel>().getVideo(
            WorkManager.getInstance(app),
            VideoInfo(originUrl = pageUrl, title = "Gone"),
            VideoFormat(height = 360, ext = "mp4", formatId = "360p")
        )

        assertEquals(WorkInfo.State.FAILED, finishedWork(app, "${pageUrl}360p3600_download").state)
        // The failure does not mark the record as failed; it is left PAUSED.
        assertEquals(DownloadStatus.PAUSED.value, record(pageUrl).status)
    }

    @Test
    fun aPauseIsCountedAndResumeDownloadsAgain() {
        val app = RuntimeEnvironment.getApplication()
        val pageUrl = host.videoPage()
        runBlocking {
            // Seeds a row under the same key that record() reads, so pause and resume act on an
            // existing download.
            dao.insertDownload(DownloadRecord(pageUrl, "Resumed clip", "", 1, 30f, 0, "360p", "360", 0, "mp4"))
        }
        val viewModel = GlobalContext.get().get<DownloadViewModel>()
        val worker = WorkManager.getInstance(app)

        viewModel.pause(worker, record(pageUrl))
        // pause returns before the row is updated, so the test waits for the status change.
        waitUntil { record(pageUrl).status == DownloadStatus.PAUSED.value }
        assertEquals(1, record(pageUrl).pauseCount)

        // Passes the fresh row, which already carries the counted pause.
        viewModel.resume(worker, record(pageUrl))
        // Resuming queues the same uniquely named work that a new download of this page and format
        // would use.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(app, "${pageUrl}360p3600_download").state)
        assertEquals(DownloadStatus.COMPLETED.value, record(pageUrl).status)
    }
}
