/*
 * Launches each file reader activity with an intent that points at a file the test writes, then
 * checks what the reader does with it. Depending on the reader, it copies the file into an
 * internal cache named by content hash, shows the file name, passes the copy on to a viewer, saves
 * a public copy through MediaStore, or shares it. The private helpers build the two intent forms,
 * locate the expected cache file and list public downloads. The image test also covers the
 * remembered background colour and the choice between one app and several for sharing.
 */
package com.elneren.browser.core.feature.reader

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.feature.app
import com.elneren.browser.core.feature.installWhatsapp
import com.elneren.browser.core.feature.launch
import com.elneren.browser.core.feature.mediaStoreInserts
import com.elneren.browser.core.feature.reader.audio.AudioReaderActivity
import com.elneren.browser.core.feature.reader.image.ImageReaderActivity
import com.elneren.browser.core.feature.reader.video.VideoReaderActivity
import com.elneren.browser.core.feature.waitUntil
import com.elneren.browser.core.pdf.PdfReaderActivity
import com.elneren.browser.core.utils.Md5Util
import com.rajat.pdfviewer.PdfViewerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadersTest {

    /**
     * Writes the bytes into the app's external files directory, and the readers receive that file
     * as a file URI.
     */
    private fun sharedFile(name: String, bytes: ByteArray) =
        File(app.getExternalFilesDir(null), name).apply { writeBytes(bytes) }

    /**
     * ACTION_SEND carries the file as EXTRA_STREAM, while ACTION_VIEW below puts it in the intent
     * data; the tests use both forms.
     */
    private fun send(file: File, type: String) = Intent(Intent.ACTION_SEND).setType(type)
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))

    private fun view(file: File, type: String) = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(file), type)

    /**
     * The path where a reader keeps its copy is filesDir/<dir>/<MD5 of content>.<extension>, so
     * identical content maps to one name whatever the source file is called.
     */
    private fun cached(dir: String, file: File) =
        File(app.filesDir, "$dir/${Md5Util.getFileMD5(file)}.${file.extension}")

    /**
     * Display names of the MediaStore rows inserted under Download/MaxBrowser; rows with any other
     * relative path are ignored.
     */
    private fun downloadedNames() = mediaStoreInserts()
        .filter { it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "Download/MaxBrowser" }
        .map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }

    @Test
    fun pdfOpenedFromAnotherAppIsCachedAndHandedToTheViewer() {
        val pdf = sharedFile("report.pdf", "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray())
        val activity = launch<PdfReaderActivity>(view(pdf, "application/pdf"))

        waitUntil("the viewer") { shadowOf(activity).peekNextStartedActivity() != null }
        val cache = cached("pdf_cache", pdf)
        assertTrue(cache.exists())
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, viewer.component?.className)
        // The viewer is handed the path of the cached copy, not the original shared file.
        assertEquals(cache.toString(), viewer.getStringExtra("pdf_file_url"))
        assertEquals("report.pdf", activity.findViewById<TextView>(R.id.tv_file_name).text.toString())
    }

    @Test
    fun sharedAudioIsCachedByMd5ShowsItsNameAndDownloads() {
        // Only the first four of the 44 + 800 = 844 bytes are set and the rest are zero; the
        // reader is still expected to cache the file and show its name.
        val wav = sharedFile("song.wav", ByteArray(44 + 800) { if (it < 4) "RIFF"[it].code.toByte() else 0 })
        val activity = launch<AudioReaderActivity>(send(wav, "audio/wav"))

        waitUntil("the cached copy") { activity.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertTrue(cached("audio_cache", wav).exists())
        assertEquals("song.wav", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        activity.findViewById<android.view.View>(R.id.iv_download).performClick()
        waitUntil("the download") { downloadedNames().isNotEmpty() }
        // The public download is named after the cached copy, which is the MD5 name, not song.wav.
        assertEquals(listOf(cached("audio_cache", wav).name), downloadedNames())
    }

    @Test
    fun viewedVideoIsCachedAndSentStraightToTheOnlyWhatsapp() {
        val mp4 = sharedFile("clip.mp4", ByteArray(512) { it.toByte() })
        val activity = launch<VideoReaderActivity>(view(mp4, "video/mp4"))
        waitUntil("the cached copy") { cached("video_cache", mp4).exists() }

        installWhatsapp("WhatsApp", "com.whatsapp")
        activity.findViewById<android.view.View>(R.id.iv_send).performClick()
        // With exactly one app installed, the send tap needs no picker. The share intent sits
        // inside the chooser's EXTRA_INTENT with that package already fixed.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", share.`package`)
        assertEquals("video/*", share.type)
    }

    @Test
    fun imageReaderRemembersBackgroundAndSendsToWhatsappVariants() {
        val png = sharedFile("photo.png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val activity = launch<ImageReaderActivity>(send(png, "image/png"))
        waitUntil("the cached copy") { cached("image_cache", png).exists() }

        // Toggling the switch stores white as the last background, and a second reader launch
        // reads that setting back into the switch.
        activity.binding.scBackgroundColor.performClick()
        waitUntil("the white background") { MaxBrowserSettings.getInstance().lastImageReaderBackgroundColor == Color.WHITE }
        val again = launch<ImageReaderActivity>(send(png, "image/png"))
        waitUntil("the restored switch") { again.binding.scBackgroundColor.isChecked }

        val send = activity.binding.ivSend
        send.performClick()
        // With no matching app installed, the tap ends in the not-installed toast.
        assertEquals(app.getString(R.string.max_not_install_whatsapp), ShadowToast.getTextOfLatestToast())

        installWhatsapp("WhatsApp", "com.whatsapp")
        send.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", share.`package`)

        // With three variants installed, the tap opens a popup to choose from instead of starting
        // an activity.
        installWhatsapp("JTWhatsApp", "com.jtwhatsapp")
        installWhatsapp("GBWhatsApp", "com.gb")
        send.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // Each row fits the 52 dp the popup gives it, so all three apps show.
        popup.contentView.measure(View.MeasureSpec.makeMeasureSpec(popup.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(popup.height, View.MeasureSpec.EXACTLY))
        popup.contentView.layout(0, 0, popup.width, popup.height)
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(3, rows.childCount)
        // The third row's bottom edge must lie within the list's height, so the row is not
        // clipped.
        assertTrue(rows.getChildAt(2).bottom <= rows.height)
    }
}
