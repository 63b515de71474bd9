/*
 * Seeds the download DAO from the Koin graph with one finished and one running record. It puts a
 * 10-byte file for the finished one under Downloads/MaxBrowser and hosts DlpMediaFragment in a
 * bare AppCompatActivity. The list must show both rows, with the running clip second. Tapping the
 * first row's control button opens a "delete_download" dialog, and confirming it must drop the
 * row, delete the file and remove the record from the DAO.
 */
package org.mozilla.fenix.videodownloader

import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.vo.DownloadRecord
import com.elneren.browser.downloader.waitUntil
import com.elneren.browser.videodownloader.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DlpMediaFragmentTest {

    @Test
    fun mediaListShowsDownloadsAndDeletesAFile() {
        val dao = GlobalContext.get().get<DownloadRecordDao>()
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MaxBrowser"
        ).apply { mkdirs() }
        // The name combines the finished record's title, quality and extension; the final file
        // check expects exactly this file to be gone.
        val file = File(folder, "Finished clip (360P).mp4").apply { writeBytes(ByteArray(10)) }
        val finished = DownloadRecord("https://a.test/1", "Finished clip", "", 2, 100f, 1, "360p", "360", 0, "mp4")
        val running = DownloadRecord("https://a.test/2", "Running clip", "", 1, 40f, 0, "720p", "720", 0, "mp4")
        runBlocking {
            dao.insertDownload(finished)
            dao.insertDownload(running)
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DlpMediaFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.childCount == 2 }
        // The running record sits at index 1, so the row tapped at index 0 belongs to the finished
        // record.
        assertEquals("Running clip", list.getChildAt(1).findViewById<android.widget.TextView>(R.id.item_text_title).text)

        list.getChildAt(0).findViewById<android.view.View>(R.id.item_button_control).performClick()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("delete_download") != null }
        val dialog = (fragment.childFragmentManager.findFragmentByTag("delete_download") as DialogFragment)
            .requireDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { list.childCount == 1 }
        assertFalse(file.exists())
        // Looks the record up with the same url, quality strings and 0 it was inserted with; null
        // means the delete reached the database.
        assertEquals(null, runBlocking { dao.getRecord(finished.url, "360p", "360", 0) })
    }
}
