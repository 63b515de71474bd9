package com.elneren.browser.zxing

import com.google.zxing.qrcode.QRCodeReader

/**
 * Decodes a whole picture: the caller builds the BinaryBitmap and hands the outcome to
 * [analyzedResultCallback].
 */
class BitmapAnalyzer(val analyzedResultCallback: (BitmapAnalyzedResult) -> Unit) {
    val reader = QRCodeReader()
}
