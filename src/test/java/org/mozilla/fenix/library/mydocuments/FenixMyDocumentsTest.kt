/*
 * Walks the My Documents flow in a HomeActivity. A PDF and a text file are written to the
 * downloads folder, and all-files access is first denied through the shadow AppOpsManager, so the
 * page must show its permission prompt. After access is granted and the activity is paused and
 * resumed, only report.pdf may be listed. Clicking it must start PdfReaderActivity with a content
 * URI of type application/pdf. The test ends by going back to home and waiting for its list to
 * draw.
 */
package org.mozilla.fenix.library.mydocuments

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import java.time.Duration
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.R
import com.elneren.browser.core.pdf.PdfReaderActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.currentFragment
import org.mozilla.fenix.downloadsFolder
import org.mozilla.fenix.fenixApp
import org.mozilla.fenix.home.HomeFragment
import org.mozilla.fenix.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FenixMyDocumentsTest {
    @Test
    fun myDocumentsListsThePdfsOnTheDeviceAndOpensOne() {
        val downloads = downloadsFolder()
        // A few PDF bytes under a .pdf name; the .txt file written beside it must not be listed.
        File(downloads, "report.pdf").writeBytes("%PDF-1.4\n%%EOF\n".toByteArray())
        File(downloads, "notes.txt").writeText("not a document")
        val appOps = shadowOf(fenixApp.getSystemService(AppOpsManager::class.java))
        fun allFilesAccess(mode: Int) =
            appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), fenixApp.packageName, mode)
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()

        (activity.currentFragment as HomeFragment).onShowAllMyDocumentsClick()
        waitUntil("the documents page") { activity.currentFragment is MyDocumentsFragment }
        val page = activity.currentFragment!!.requireView()
        waitUntil("the permission prompt") { page.findViewById<View>(R.id.cl_permission).isVisible }

        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Pause then resume, so the page checks again for the access that was denied when it
        // opened.
        controller.pause().resume()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the list") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(page.findViewById<View>(R.id.cv_list).isVisible)
        assertEquals("report.pdf", (list.adapter as MyDocumentsAdapter).currentList.single().fileName)

        // Drains activities started earlier, so the nextStartedActivity read after the click
        // returns the one that click started.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(PdfReaderActivity::class.java.name, reader.component?.className)
        assertEquals("application/pdf", reader.type)
        assertEquals("content", reader.data?.scheme)

        // Back on home, the My Documents card draws the PDF's row.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home card") { (activity.currentFragment as? HomeFragment)?.view?.findViewById<RecyclerView>(R.id.session_control_recycler_view)?.childCount ?: 0 > 0 }
        // Runs the main looper one more second, so pending work for the card's row finishes before
        // the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
