/*
 * Models a PDF copy's three states: an initial placeholder, the copied file with its cache record,
 * or the exception that stopped it.
 */
package com.elneren.browser.core.pdf

import com.elneren.browser.core.data.local.entities.PdfCacheEntity

import java.io.File

sealed class CopyPdfResult {
    data class Init(val string: String = ""): CopyPdfResult()

    data class Success(val file: File, val pdfCacheEntity: PdfCacheEntity): CopyPdfResult()

    data class Error(val exception: Exception): CopyPdfResult()
}
