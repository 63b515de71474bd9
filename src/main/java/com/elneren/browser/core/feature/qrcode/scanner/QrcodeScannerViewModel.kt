/*
 * Turns a scanned QR text, or a picked image that holds one, into a saved history entry that is
 * handed to the page observing it. A scan flows through setScannedResult, which reports the text,
 * saves it through the repository and posts the stored item on scannedResult. scanImage copies the
 * picked image to a file and decodes it shrunk and upright. It runs ZXing on the pixels and feeds
 * any text back into setScannedResult. The isHandlingResult flag is the only state shared between
 * scans; failures reach the page as a string resource id on showToast.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem
import com.elneren.browser.core.utils.FileUtils
import com.elneren.browser.zxing.BitmapAnalyzedResult
import com.elneren.browser.zxing.BitmapAnalyzer
import java.io.File
import java.io.IOException

class QrcodeScannerViewModel(private val qrcodeRepository: QrcodeRepository) : BaseViewModel() {

    /**
     * Hands each result to each observer once, so a page that comes back does not open it again;
     * it is posted from the background block with postValue, not set.
     */
    val scannedResult = LiveEvent<QrcodeHistoryItem?>()

    /**
     * Carries string resource ids, not text, so the page resolves the message itself; it is set
     * only from a launchUI block.
     */
    private val _showToast = LiveEvent<Int>()
    val showToast: LiveEvent<Int> = _showToast

    /**
     * Set when a result starts being handled and cleared a second after it was posted; results
     * that arrive while it is set are dropped.
     */
    private var isHandlingResult = false
    /**
     * Null and empty content are ignored, and so is any result that arrives while the previous one
     * is still being handled. A live camera or a decoded image can therefore yield one history
     * entry per second at most.
     */
    fun setScannedResult(content: String?, type: String?) {
        val scannedContent = content ?: ""
        if (scannedContent != "" && !isHandlingResult) {
            isHandlingResult = true
            // Inside the block the result is reported first, then saved, then posted. An
            // uninitialised ReportManager throws before anything is saved.
            launchDataLoad(block = {
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                    .report(
                        Bundle().apply {
                            // Type is passed through as given and may be null; scans of picked
                            // images use "image".
                            putString("result", scannedContent)
                            putString("type", type)
                        },
                        "qrcode_scan_result"
                    )
                val historicItem = qrcodeRepository.saveScannedHistory(scannedContent)
                scannedResult.postValue(
                    QrcodeHistoryItem(
                        historicItem.id,
                        historicItem.content,
                        historicItem.date,
                        historicItem.isFavorite
                    )
                )
                // 防抖
                Thread.sleep(1000)
                isHandlingResult = false
            })
        }
    }

    /**
     * A null uri does nothing, and so does a content resolver that returns no stream.
     */
    fun scanImage(context: Context, uri: Uri?) {
        uri?.let {
            launchDataLoad(block = {
                val inputStream = context.contentResolver.openInputStream(it) ?: return@launchDataLoad
                val resultFile = File(context.filesDir, "qrcode/temp_scanned_image")
                inputStream.use { FileUtils.copyFile(resultFile, it) }
                val preferredConfig = Bitmap.Config.RGB_565
                val options = BitmapFactory.Options()
                options.inPreferredConfig = preferredConfig

                val imageResolutionOpts = BitmapFactory.Options()
                imageResolutionOpts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(resultFile.absolutePath, imageResolutionOpts)
                val imageWidth = imageResolutionOpts.outWidth
                val imageHeight = imageResolutionOpts.outHeight
                // Scale down so that neither side exceeds 500 px
                val maxWidth = 500
                val maxHeight = 500
                val widthRatio = if (imageHeight > maxHeight) {
                    // Both limits are 500, so each ratio is 500 over one side. For a 2000x1000
                    // image that gives 0.5 and 0.25; the smaller wins and the target becomes
                    // 500x250.
                    maxWidth.toFloat() / imageHeight
                } else 1f
                val heightRatio = if (imageWidth > maxWidth) {
                    maxHeight.toFloat() / imageWidth
                } else 1f
                val ratio = if (heightRatio < widthRatio) heightRatio else widthRatio
                val softWidth = (imageWidth * ratio).toInt()
                val softHeight = (imageHeight * ratio).toInt()

                val bitmap: Bitmap? =
                    if (softWidth == 0 || softHeight == 0) null else {
                        // Reads the header bounds again into the same options, giving the stored,
                        // unrotated pixel size.
                        val imageWidthHeight = imageResolutionOpts.run {
                            inJustDecodeBounds = true
                            BitmapFactory.decodeFile(resultFile.absolutePath, this)
                            intArrayOf(this.outWidth, this.outHeight)
                        }

                        if (softWidth == 0 || softHeight == 0) {
                            null
                        } else {
                            // Only the four plain rotations are recognised; other orientation tags
                            // and an unreadable EXIF block count as 0 degrees.
                            val degree = try {
                                val exif = ExifInterface(resultFile.absolutePath)
                                when (exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL
                                )) {
                                    ExifInterface.ORIENTATION_NORMAL -> 0

                                    ExifInterface.ORIENTATION_ROTATE_90 -> 90

                                    ExifInterface.ORIENTATION_ROTATE_180 -> 180

                                    ExifInterface.ORIENTATION_ROTATE_270 -> 270

                                    else -> 0
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                0
                            }


                            val ratioWidth: Int
                            val ratioHeight: Int
                            // At 90 or 270 degrees the stored width becomes the shown height, so
                            // the sides are swapped before dividing. Integer division: a 2000x1000
                            // image at 0 degrees with target 500x250 gives 4 and 4.
                            if (degree % 180 == 0) {
                                ratioWidth = imageWidthHeight[0] / softWidth
                                ratioHeight = imageWidthHeight[1] / softHeight
                            } else {
                                ratioWidth = imageWidthHeight[1] / softWidth
                                ratioHeight = imageWidthHeight[0] / softHeight
                            }
                            var bitmapSample: Bitmap? = null
                            // The larger factor is used so that both sides fit the target. The
                            // decoder rounds inSampleSize down to a power of two, so 3 acts as 2;
                            // at 1 or below the full size is decoded.
                            if (ratioWidth > 1 || ratioHeight > 1) {
                                if (ratioWidth > ratioHeight) {
                                    options.inSampleSize = ratioWidth
                                } else {
                                    options.inSampleSize = ratioHeight
                                }
                            }

                            // Decoded as RGB_565, which needs half the memory of ARGB_8888 and is
                            // enough for ZXing.
                            bitmapSample =
                                BitmapFactory.decodeFile(resultFile.absolutePath, options)
                            if (degree % 360 != 0 && bitmapSample != null) {
                                val matrix = Matrix()
                                // Rotates about the centre; createBitmap works out the new bounds,
                                // so at 90 or 270 degrees width and height come out swapped.
                                matrix.setRotate(degree.toFloat(), bitmapSample.width / 2.0f, bitmapSample.height / 2.0f)
                                bitmapSample =
                                    Bitmap.createBitmap(
                                        bitmapSample,
                                        0,
                                        0,
                                        bitmapSample.width,
                                        bitmapSample.height,
                                        matrix,
                                        true
                                    )
                            }
                            bitmapSample
                        }
                    }
                if (bitmap == null) return@launchDataLoad

                val memoryAnalyzeCallback: (BitmapAnalyzedResult) -> Unit = { analyzedResult ->
                    val result = when (analyzedResult) {
                        is BitmapAnalyzedResult.Success -> {
                            // Goes through the same once-per-second gate as camera results, so the
                            // image is saved and posted like a live scan.
                            setScannedResult(analyzedResult.analyzedResult, "image")
                            "success"
                        }
                        is BitmapAnalyzedResult.Failure -> {
                            // The toast is set on the UI side, since this callback runs inside the
                            // load block.
                            launchUI {
                                _showToast.value = R.string.max_analyze_fail
                            }
                            "failure"
                        }
                    }
                    (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                        .report(Bundle().apply { putString("result", result) }, "qrcode_scan_image_result")
                }
                val bitmapAnalyzer = BitmapAnalyzer(memoryAnalyzeCallback)
                try {
                    val width = bitmap.width
                    val height = bitmap.height
                    // Reads every pixel as packed ARGB ints, one row of width values after
                    // another, for RGBLuminanceSource.
                    val pixels = IntArray(width * height)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    val source: LuminanceSource = RGBLuminanceSource(width, height, pixels)
                    val binaryBitmap: BinaryBitmap = BinaryBitmap(HybridBinarizer(source))
                    // ZXing's Reader.decode throws when it finds no code, so a miss usually ends
                    // in the catch below rather than in the null branch.
                    val decodeResult = bitmapAnalyzer.reader.decode(binaryBitmap)

                    if (decodeResult?.text != null) {
                        memoryAnalyzeCallback(
                            BitmapAnalyzedResult.Success(
                                decodeResult.text
                            )
                        )
                    } else {
                        memoryAnalyzeCallback(
                            BitmapAnalyzedResult.Failure(
                                "No result"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, including no code found, is reported as a failure with its
                    // message through the analyzer's callback.
                    bitmapAnalyzer.analyzedResultCallback(
                        BitmapAnalyzedResult.Failure(
                            e.message
                        )
                    )
                }
            })
        }
    }
}
