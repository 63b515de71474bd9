package com.elneren.browser.zxing

/**
 * The outcome of decoding a bitmap: either the decoded text or a possibly null message.
 */
sealed class BitmapAnalyzedResult {
    data class Success(val analyzedResult: String) : BitmapAnalyzedResult()
    data class Failure(val msg: String?) : BitmapAnalyzedResult()
}
