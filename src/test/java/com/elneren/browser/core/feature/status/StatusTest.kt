/*
 * Runs the status feature against a fake documents provider that serves a local folder as the
 * external storage document tree. Before each test, status files with set ages and contents are
 * written under Android/media for two app folders, and the provider is registered under the
 * external storage authority. The tests then open StatusActivity and drive its list, detail and
 * save-dialog fragments. Helpers find fragments by type, count and click RecyclerView rows, list
 * the files saved under filesDir/downloaded/statuses, and build the content-hash file names the
 * app uses for its copies.
 */
package com.elneren.browser.core.feature.status

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.home.activity.MaxHomeActivityDelegate
import com.elneren.browser.core.feature.app
import com.elneren.browser.core.feature.fragments
import com.elneren.browser.core.feature.launch
import com.elneren.browser.core.feature.mediaStoreInserts
import com.elneren.browser.core.feature.status.detail.StatusDetailFragment
import com.elneren.browser.core.feature.status.dialog.GrantStatusesDirectoryPermissionDialog
import com.elneren.browser.core.feature.status.dialog.SaveStatusDialog
import com.elneren.browser.core.feature.status.list.StatusListFragment
import com.elneren.browser.core.feature.waitUntil
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Serves a folder as the external storage document tree that the Android/media grant opens. */
class FakeExternalStorageDocuments : ContentProvider() {
    override fun onCreate() = true

    /**
     * Document IDs look like primary:<path relative to root>. Dropping the prefix and resolving
     * the rest against root gives the file, so primary:Android/media maps to root/Android/media.
     */
    private fun file(uri: Uri) = File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:"))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // A null projection falls back to just the ID and display-name columns.
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        // A URI ending in children lists the document's direct entries, which is empty when it is
        // not a directory. Any other URI describes the document itself.
        val files = if (uri.lastPathSegment == "children") file(uri).listFiles().orEmpty().toList() else listOf(file(uri))
        return MatrixCursor(columns).apply {
            files.forEach { f ->
                addRow(columns.map {
                    // Columns this provider does not know are answered with null.
                    when (it) {
                        Document.COLUMN_DOCUMENT_ID -> "primary:" + f.relativeTo(root).path
                        Document.COLUMN_DISPLAY_NAME -> f.name
                        Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                        Document.COLUMN_SIZE -> f.length()
                        Document.COLUMN_LAST_MODIFIED -> f.lastModified()
                        else -> null
                    }
                })
            }
        }
    }

    /**
     * The file always opens read-only, whatever mode is requested.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Type lookups, inserts, deletes and updates do nothing and return null or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * The test class sets this before it registers the provider. Because it is lateinit, any
         * query made before that throws.
         */
        lateinit var root: File
    }
}

@RunWith(RobolectricTestRunner::class)
class StatusTest {
    /**
     * Fixed once per test instance, so every file age is measured from the same moment.
     */
    private val now = System.currentTimeMillis()
    private lateinit var fresh: File
    private lateinit var video: File

    /**
     * Writes the content to a .Statuses file under Android/media/<dir>/Media, creating the folders
     * first. It then sets the file's modified time age milliseconds before now.
     */
    private fun status(dir: String, name: String, content: String, age: Long) =
        File(FakeExternalStorageDocuments.root, "Android/media/$dir/Media/.Statuses/$name").apply {
            parentFile!!.mkdirs()
            writeText(content)
            setLastModified(now - age)
        }

    @Before
    fun statusesWhereWhatsappKeepsThem() {
        FakeExternalStorageDocuments.root = File(app.cacheDir, "external")
        // Ages in ms: 60_000 is one minute, 3_600_000 is one hour, and 25 * 3_600_000L is 25
        // hours. The list is expected to leave out the 25-hour file, as well as notes.txt.
        fresh = status("com.whatsapp/WhatsApp", "fresh.jpg", "picture", 60_000)
        video = status("com.whatsapp/WhatsApp", "clip.mp4", "video", 3_600_000)
        status("com.whatsapp/WhatsApp", "old.jpg", "yesterday's picture", 25 * 3_600_000L)
        status("com.whatsapp/WhatsApp", "notes.txt", "not a status", 60_000)
        // The same picture again, seen through WhatsApp Business.
        status("com.whatsapp.w4b/WhatsApp Business", "copy.jpg", "picture", 30_000)
        // Registered last, after root is set and the files exist.
        Robolectric.setupContentProvider(FakeExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
    }

    private fun open(): StatusActivity = launch(Intent(app, StatusActivity::class.java).putExtra("from", "test"))

    /**
     * Picks the list fragment whose screenName ends with the given type, such as whatsapp or
     * downloaded; first throws if none matches.
     */
    private fun StatusActivity.list(type: String) = fragments(supportFragmentManager)
        .filterIsInstance<StatusListFragment>().first { it.screenName.endsWith(type) }

    private fun StatusActivity.detail() =
        fragments(supportFragmentManager).filterIsInstance<StatusDetailFragment>().firstOrNull()

    /**
     * Counts the items in the fragment's status adapter; the tests use this to tell when a scan is
     * complete.
     */
    private fun Fragment.rows() = requireView().findViewById<RecyclerView>(R.id.rv_status).adapter!!.itemCount

    /**
     * Clicks a view inside the row at the given adapter position. The row must already be bound,
     * or the !! throws.
     */
    private fun Fragment.click(id: Int, row: Int) = requireView().findViewById<RecyclerView>(R.id.rv_status)
        .findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()

    private fun StatusDetailFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * Sorted names of the files under filesDir/downloaded/statuses, or an empty list when the
     * folder does not exist yet.
     */
    private fun saved() = File(app.filesDir, "downloaded/statuses").listFiles().orEmpty().map { it.name }.sorted()

    /**
     * The expected copy name is the MD5 of the content plus the original extension. fresh.jpg and
     * copy.jpg both hold "picture", so they share one name.
     */
    private fun md5Name(file: File) = "${Md5Util.getFileMD5(file)}.${file.extension}"

    @Test
    fun whatsappListShowsStatusesOfTheLastDayOncePerContent() {
        val activity = open()
        val whatsapp = activity.list("whatsapp")
        // Two rows are expected: fresh.jpg and clip.mp4. copy.jpg is folded into fresh.jpg because
        // their content hashes match.
        waitUntil("the scan") { whatsapp.rows() == 2 }
        // The scan also writes copies under filesDir/scanned/statuses, named by content hash.
        val scanned = File(app.filesDir, "scanned/statuses").list()!!.sorted()
        assertEquals(listOf(md5Name(fresh), md5Name(video)).sorted(), scanned)

        // Without the Android/media grant the permission panel shows and leads to the grant dialog.
        val panel = whatsapp.requireView().findViewById<View>(R.id.v_manage_external_storage_permission)
        assertTrue(panel.isVisible)
        panel.findViewById<View>(R.id.b_permission).performClick()
        waitUntil("the grant dialog") {
            fragments(activity.supportFragmentManager).any { it is GrantStatusesDirectoryPermissionDialog }
        }
    }

    @Test
    fun saveAsksWhereOnceRemembersItAndTheDownloadedTabListsTheFiles() {
        val activity = open()
        val whatsapp = activity.list("whatsapp")
        waitUntil("the scan") { whatsapp.rows() == 2 }
        whatsapp.click(R.id.v_card, 0)
        waitUntil("the detail") { activity.detail()?.view != null }
        val detail = activity.detail()!!
        // A scanned status offers no delete button.
        assertFalse(detail.binding.tvDelete.isVisible)

        detail.tap(R.id.b_save)
        waitUntil("the save dialog") { fragments(detail.childFragmentManager).any { it is SaveStatusDialog } }
        val dialog = fragments(detail.childFragmentManager).filterIsInstance<SaveStatusDialog>().first()
        // Ticking remember before choosing gallery stores that choice, so the next save skips the
        // dialog.
        dialog.requireView().findViewById<View>(R.id.cb_remember).performClick()
        dialog.requireView().findViewById<View>(R.id.v_gallery).performClick()
        waitUntil("the first copy") { saved().size == 1 }
        assertEquals("gallery", MaxBrowserSettings.getInstance().savedScannedStatusDirectoryName)
        waitUntil("the result toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.max_msg_download_success) }
        // The gallery choice publishes its copy under DCIM/MaxBrowser.
        assertTrue(mediaStoreInserts().any { it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "DCIM/MaxBrowser" })

        // The list is ordered by when each status was copied, so either one may come first.
        val first = detail.statusDetailViewModel.currentStatus.value
        detail.binding.vp2Status.setCurrentItem(1, false)
        waitUntil("the second page") { detail.statusDetailViewModel.currentStatus.value.let { it != null && it != first } }
        // The save button lets one tap through each 500 ms of wall-clock time.
        Thread.sleep(500)
        detail.tap(R.id.b_save)
        waitUntil("the second copy, without asking again") { saved().size == 2 }
        assertEquals(0, fragments(detail.childFragmentManager).count { it is SaveStatusDialog })

        activity.onBackPressedDispatcher.onBackPressed()
        // The tabs' click listeners are set on the main thread once the list page is back.
        waitUntil("the tabs") { activity.detail() == null }
        activity.findViewById<View>(R.id.v_downloaded).performClick()
        // Both saved copies now show in the downloaded tab.
        waitUntil("the downloaded tab") { activity.list("downloaded").rows() == 2 }
    }

    @Test
    fun anIntentAskingForOneStatusOpensItAndSavesItToDownload() {
        val home = Robolectric.buildActivity(Activity::class.java).get()
        // The home delegate turns a download_status extra holding a file path into a start of
        // StatusActivity, and the test then launches that started intent.
        MaxHomeActivityDelegate.handleIntent(home, Intent().putExtra("download_status", video.path).putExtra("from", "test"))
        val activity = launch<StatusActivity>(shadowOf(home).nextStartedActivity)

        // The detail opens on that status and asks where to save it without any tap.
        waitUntil("the save dialog") {
            activity.detail()?.let { detail -> fragments(detail.childFragmentManager).any { it is SaveStatusDialog } } == true
        }
        val detail = activity.detail()!!
        assertTrue(detail.statusDetailViewModel.currentStatus.value!!.localSource.endsWith(md5Name(video)))
        fragments(detail.childFragmentManager).filterIsInstance<SaveStatusDialog>().first()
            .requireView().findViewById<View>(R.id.v_download).performClick()
        // Choosing download stores the internal copy under its content-hash name and adds a public
        // copy under Download/MaxBrowser.
        waitUntil("the copy") { saved() == listOf(md5Name(video)) }
        waitUntil("the public copy") {
            mediaStoreInserts().any { it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "Download/MaxBrowser" }
        }
    }

    @Test
    fun onlyDownloadedStatusesCanBeDeleted() {
        // Seeded directly in the downloaded folder; the downloaded tab should list exactly this
        // one file.
        val downloaded = File(app.filesDir, "downloaded/statuses/saved.jpg").apply { parentFile!!.mkdirs(); writeText("kept") }
        val activity = open()
        activity.findViewById<View>(R.id.v_downloaded).performClick()
        val list = activity.list("downloaded")
        waitUntil("the downloaded tab") { list.isResumed && list.rows() == 1 }
        list.click(R.id.v_card, 0)
        waitUntil("the detail") { activity.detail()?.view != null }
        val detail = activity.detail()!!
        // A downloaded status shows delete in place of save.
        assertTrue(detail.binding.tvDelete.isVisible)
        assertFalse(detail.binding.tvSave.isVisible)

        detail.tap(R.id.b_delete)
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog removes the file itself and logs a delete_status event with
        // data_type=DOWNLOADED under the ReportManager tag.
        waitUntil("the deletion") { !downloaded.exists() }
        assertTrue(ShadowLog.getLogsForTag("ReportManager").any { it.msg.startsWith("eventName = delete_status") && "data_type=DOWNLOADED" in it.msg })
        waitUntil("the way back to the list") { activity.detail() == null }
    }
}
