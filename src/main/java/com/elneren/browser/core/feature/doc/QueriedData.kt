/*
 * Carries a source file's name, Uri, MIME type, size and last-modified value together.
 */
package com.elneren.browser.core.feature.doc

import android.net.Uri

data class QueriedData(
    val sourceFileName: String,
    val sourceUri: Uri,
    val mimeType: String,
    val size: Long,
    val lastModified: Long,
)
