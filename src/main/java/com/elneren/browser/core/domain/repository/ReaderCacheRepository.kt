/*
 * Maps an MD5 key to a file path inside the app's private files directory, using one subdirectory
 * per kind of media, and keeps database records for cached PDFs. The path helpers create the
 * subdirectory on demand but not the file itself. Opening a cached PDF refreshes its last-opened
 * time, falling back to a fresh record when none exists.
 */
package com.elneren.browser.core.domain.repository

import android.content.Context
import android.net.Uri
import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.entities.PdfCacheEntity
import java.io.File

class ReaderCacheRepository(
    val database: AppDatabase
) {
    companion object {
        fun getPdfCacheFile(context: Context, md5: String): File =
            File(context.filesDir, "pdf_cache").run {
                if (!exists()) mkdirs()
                File(this, "$md5.pdf")
            }

        fun getVideoCacheFile(context: Context, md5: String, format: String?): File =
            File(context.filesDir, "video_cache").run {
                if (!exists()) mkdirs()
                // A null format is interpolated as the text "null", so an md5 of abc gives the
                // name abc.null.
                File(this, "$md5.$format")
            }

        fun getAudioCacheFile(context: Context, md5: String, format: String?): File =
            File(context.filesDir, "audio_cache").run {
                if (!exists()) mkdirs()
                File(this, "$md5.$format")
            }

        fun getImageCacheFile(context: Context, md5: String, format: String?): File =
            File(context.filesDir, "image_cache").run {
                if (!exists()) mkdirs()
                File(this, "$md5.$format")
            }
    }

    /**
     * A found row is copied with a new last-opened time and inserted again; a missing row becomes
     * a new record named md5.pdf with no source URI.
     */
    suspend fun updateLastOpenedDate(md5: String): PdfCacheEntity {
        val currentTime = System.currentTimeMillis()
        return database.pdfCacheDao().query(md5)?.copy(lastOpenedDate = currentTime)
        ?.apply {
            database.pdfCacheDao().insert(this)
        }
        ?: createPdfCache(md5, "$md5.pdf", null)
    }

    suspend fun createPdfCache(md5: String, sourceName: String, sourcePath: Uri?): PdfCacheEntity {
        val currentTime = System.currentTimeMillis()
        return PdfCacheEntity(
            md5 = md5,
            sourceFileName = sourceName,
            sourceUri = sourcePath?.toString(),
            currentTime,
            currentTime
        ).run {
            database.pdfCacheDao().insert(this)
            this
        }
    }
}
