package org.mozilla.fenix.library.mydocuments

import android.Manifest
import android.os.Environment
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
import org.mozilla.fenix.home.HomeFragment
import org.mozilla.fenix.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FenixMyDocumentsTest {
    @Test
    fun myDocumentsListsThePdfsOnTheDeviceAndOpensOne() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        File(downloads, "report.pdf").writeBytes("%PDF-1.4\n%%EOF\n".toByteArray())
        File(downloads, "notes.txt").writeText("not a document")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()

        (activity.currentFragment as HomeFragment).onShowAllMyDocumentsClick()
        waitUntil("the documents page") { activity.currentFragment is MyDocumentsFragment }
        val page = activity.currentFragment!!.requireView()
        waitUntil("the permission prompt") { page.findViewById<View>(R.id.cl_permission).isVisible }

        shadowOf(activity.application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        controller.pause().resume()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the list") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(page.findViewById<View>(R.id.cv_list).isVisible)
        assertEquals("report.pdf", (list.adapter as MyDocumentsAdapter).currentList.single().fileName)

        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(PdfReaderActivity::class.java.name, reader.component?.className)
        assertEquals("application/pdf", reader.type)
        assertEquals("content", reader.data?.scheme)
    }
}
