/*
 * End-to-end Robolectric tests of the QR screen: codes are drawn with ZXing and passed in as a
 * picked PNG or as fake camera frames. Each test calls open first, which launches the activity and
 * waits for the scanner fragment; screen returns the view of the current navigation destination.
 * Results are checked through navigation, the Room history read with history(), the screens' views
 * and the events ReportManager logs.
 */
package com.elneren.browser.core.feature.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.elneren.browser.core.R
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.feature.qrcode.history.QrcodeHistoryAdapter
import com.elneren.browser.core.feature.qrcode.scanner.QrcodeScanner
import com.elneren.browser.core.feature.qrcode.scanner.QrcodeScannerFragment
import com.elneren.browser.core.feature.qrcode.scanner.QrcodeScannerViewModel
import com.elneren.browser.core.feature.fragments
import com.elneren.browser.core.feature.reportedEvents
import com.elneren.browser.core.feature.waitUntil
import com.elneren.browser.zxing.QRcodeAnalyzer
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode makes Bitmap pixels, PNG compression and decoding real, so the app can read
 * the drawn codes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrcodeTest {
    /**
     * Set by open, so page, nav and screen work only after open has run.
     */
    private lateinit var controller: ActivityController<QrcodeActivity>
    private val page get() = controller.get()
    private val nav get() = (page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private val repository get() = GlobalContext.get().get<QrcodeRepository>()

    private fun open() {
        controller = Robolectric.buildActivity(QrcodeActivity::class.java,
            Intent("com.elneren.browser.core.OPEN_QRCODE_SCANNER")).setup()
        waitUntil { scanner() != null }
    }

    /**
     * The primary navigation fragment is the current destination, detail or scanner page.
     */
    private fun screen() = page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Searched through nested fragment managers, since the scanner sits inside the QR screen's
     * pages.
     */
    private fun scanner() = fragments(page.supportFragmentManager).filterIsInstance<QrcodeScannerFragment>().firstOrNull()

    /**
     * A 300x300 matrix, the size imageUri and frame both draw.
     */
    private fun code(text: String): BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)

    /**
     * A null matrix draws an all-white image with no code.
     */
    private fun imageUri(matrix: BitMatrix?): Uri {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) {
            bitmap.setPixel(x, y, if (matrix?.get(x, y) == true) Color.BLACK else Color.WHITE)
        }
        // The same file name is reused, so each call overwrites the last image.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks the image through the scanner's "scan image" button, as the document picker would. */
    private fun pickImage(uri: Uri) {
        // Clicks the scan-image button and catches the picker intent it starts, then returns the
        // URI as a picked document.
        scanner()!!.requireView().findViewById<View>(R.id.ll_image).performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** A camera frame (Y plane with row padding) showing the code in its middle. */
    private fun frame(matrix: BitMatrix): ImageProxy {
        // With a stride of 656, each 640-byte row is followed by 16 padding bytes that the
        // analyzer must skip.
        val width = 640
        val height = 480
        val stride = width + 16
        // -1 is the byte 0xFF, full luminance, so the frame starts white.
        val y = ByteArray(stride * height) { -1 }
        for (x in 0 until 300) for (row in 0 until 300) {
            // Offsets of 90 rows and 170 columns centre the 300-pixel code: (480-300)/2 and
            // (640-300)/2.
            if (matrix[x, row]) y[(row + 90) * stride + x + 170] = 0
        }
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(y)
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, width, height)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
            override fun getHeight() = height
            override fun getWidth() = width
            override fun getPlanes() = arrayOf(plane)
            /**
             * Throws, so the test fails if the analyzer reads the image info.
             */
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
    }

    /**
     * Reads the Room history table directly, not through the screen.
     */
    private fun history() = runBlocking { repository.database.qrcodeScannedCacheDao().query() }

    @Test
    fun scannedImageGoesToDetailAndHistoryWhereItIsFavouredAndDeleted() {
        open()
        pickImage(imageUri(code("www.example.com/menu")))
        waitUntil { nav.currentDestination?.id == R.id.qrcode_detail_dest }
        // The QR screen's pages go with its view: no scanner is left running under the detail.
        assertEquals(null, scanner()?.view)
        val detail = screen()
        waitUntil { detail.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals("example.com/menu", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("URL", detail.findViewById<TextView>(R.id.tv_type).text.toString())
        // Open takes the scheme-less address to this browser.
        detail.findViewById<View>(R.id.v_card).performClick()
        val open = shadowOf(page).nextStartedActivity
        assertEquals("http://www.example.com/menu", open.dataString)
        assertEquals("org.mozilla.fenix.HomeActivity", page.packageManager.resolveActivity(open, 0)?.activityInfo?.name)

        detail.findViewById<View>(R.id.iv_favorite).performClick()
        // The favourite flag is saved to Room once the icon turns selected.
        waitUntil { detail.findViewById<View>(R.id.iv_favorite).isSelected }
        assertTrue(history().single().isFavorite)

        detail.findViewById<View>(R.id.iv_back).performClick()
        // Back on the scanner page, whose last scan does not open the detail again.
        waitUntil { nav.currentDestination?.id == R.id.qrcode_dest && scanner()?.view != null }
        // Page 1 of the view pager is the history list.
        page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2_fragments).currentItem = 1
        val rows = { page.findViewById<RecyclerView>(R.id.rv_history) }
        waitUntil { rows().childCount == 1 }
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById<ImageView>(R.id.iv_favorite).visibility)

        rows().getChildAt(0).findViewById<View>(R.id.v_item).performClick()
        waitUntil { nav.currentDestination?.id == R.id.qrcode_detail_dest }
        // Deleting from the detail returns to the scanner page and empties the history.
        screen().findViewById<View>(R.id.iv_delete).performClick()
        waitUntil { nav.currentDestination?.id == R.id.qrcode_dest && history().isEmpty() }
        // The empty-history label appears once the list is empty.
        waitUntil { page.findViewById<View>(R.id.tv_no_history).visibility == View.VISIBLE }
        assertTrue(reportedEvents().containsAll(listOf("qrcode_scan_image", "qrcode_scan_result", "qrcode_detail_favorite", "qrcode_detail_delete")))
    }

    @Test
    fun imageWithoutACodeShowsTheFailureToast() {
        open()
        pickImage(imageUri(null))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.max_analyze_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(history().isEmpty())
    }

    @Test
    fun cameraFramesDecodeOnceASecondAndNoPermissionShowsItsPanel() {
        open()
        val fragment = scanner()!!
        // The camera permission is refused: the panel that leads to the settings shows.
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // The denied camera permission is passed back to the activity as the system would.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { fragment.requireView().findViewById<View>(R.id.cl_no_permission).visibility == View.VISIBLE }

        // Frames reach the app's analyzer as CameraX would hand them over.
        val viewModel = fragment.getViewModel<QrcodeScannerViewModel>()
        // A scanner built on the fragment's preview view passes each result to the view model with
        // "camera" as its source.
        val scanner = QrcodeScanner(fragment, page, fragment.requireView().findViewById(R.id.pv_camera)) {
            viewModel.setScannedResult(it, "camera")
        }
        val analyzer = QRcodeAnalyzer(scanner.getAnalyzeRangeCallback) { scanner.scannedResultCallback(it) }
        // Two frames within a second: only the first is decoded and saved.
        analyzer.analyze(frame(code("first")))
        analyzer.analyze(frame(code("second")))
        waitUntil { nav.currentDestination?.id == R.id.qrcode_detail_dest }
        assertEquals(listOf("first"), history().map { it.content })

        // After more than a second the next frame is decoded again, so "second" is saved too.
        Thread.sleep(1_100)
        analyzer.analyze(frame(code("second")))
        waitUntil { history().size == 2 }
    }

    @Test
    fun historyListsFavouritesFirstThenNewestAndAtMost500() {
        runBlocking {
            val dao = repository.database.qrcodeScannedCacheDao()
            // 502 rows with times i*1000 ms; only ids 3 and 7 are favourites.
            for (i in 1..502) dao.insert(QrcodeScannedHistoryEntity("id$i", "text $i", i * 1_000L, i == 3 || i == 7))
        }
        open()
        page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2_fragments).currentItem = 1
        val adapter = { page.findViewById<RecyclerView>(R.id.rv_history).adapter as QrcodeHistoryAdapter }
        waitUntil { adapter().currentList.size == 500 }
        // Favourites come first, newest first (7 before 3), then the rest newest first.
        assertEquals(listOf("id7", "id3", "id502", "id501"), adapter().currentList.take(4).map { it.id })
        // The 500-row limit drops the two oldest non-favourites, ids 1 and 2, so id4 ends the
        // list.
        assertEquals("id4", adapter().currentList.last().id)
    }
}
