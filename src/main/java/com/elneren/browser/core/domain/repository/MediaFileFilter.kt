/*
 * Accepts only regular files whose names end in one of five image or video extensions, matched
 * case-sensitively.
 */
package com.elneren.browser.core.domain.repository

import java.io.File
import java.io.FileFilter

class MediaFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        // Directories fail the isFile check first.
        return file.isFile && (file.name.endsWith(".jpg")
                || file.name.endsWith(".jpeg")
                || file.name.endsWith(".gif")
                || file.name.endsWith(".mp4")
                || file.name.endsWith(".webp"))
    }
}
