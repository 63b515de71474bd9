package com.elneren.browser.zxing

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Decodes camera frames: only the luminance (Y) plane inside the range that [analyzeRangeCallback]
 * gives for the frame's width and height is read.
 */
class QRcodeAnalyzer(
    private val analyzeRangeCallback: (Int, Int) -> Rect,
    private val resultCallback: (String) -> Unit
) : ImageAnalysis.Analyzer {

    private val reader = QRCodeReader()
    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    override fun analyze(image: ImageProxy) {
        try {
            val text = decode(image)
            if (text != null) {
                resultCallback(text)
            }
        } finally {
            image.close()
        }
    }

    private fun decode(image: ImageProxy): String? {
        val width = image.width
        val height = image.height
        val plane = image.planes[0]
        val buffer = plane.buffer.also { it.rewind() }
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride
        // Copies the Y plane into a tight width x height array, dropping row and pixel padding.
        val data = ByteArray(width * height)
        val row = ByteArray(buffer.remaining().coerceAtMost(rowStride))
        for (y in 0 until height) {
            buffer.position(y * rowStride)
            buffer.get(row, 0, minOf(row.size, buffer.remaining()))
            for (x in 0 until width) {
                data[y * width + x] = row[x * pixelStride]
            }
        }
        // An empty range falls back to the whole frame.
        val range = Rect(analyzeRangeCallback(width, height))
        if (!range.intersect(0, 0, width, height) || range.isEmpty) {
            range.set(0, 0, width, height)
        }
        val source = PlanarYUVLuminanceSource(
            data, width, height, range.left, range.top, range.width(), range.height(), false
        )
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }
}
