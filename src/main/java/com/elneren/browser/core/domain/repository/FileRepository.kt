package com.elneren.browser.core.domain.repository

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import com.elneren.browser.core.ext.createStatusFileName
import com.elneren.browser.core.ext.getMimeType
import com.elneren.browser.core.utils.FileUtils
import java.io.File

/**
 * File copies between the app's private folders, shared storage and content uris.
 */
class FileRepository {
    companion object {
        private const val PUBLIC_DIRECTORY_NAME = "MaxBrowser"

        /**
         * Copies the file at path to Download/MaxBrowser ("download") or DCIM/MaxBrowser
         * ("gallery"), through MediaStore from Android 10 on, and returns whether it was written.
         */
        fun copyFileToDownloadOrGallery(context: Context, dirName: String, path: String): Boolean {
            val source = File(path)
            if (!source.exists()) return false
            val directory = if (dirName == "gallery") Environment.DIRECTORY_DCIM else Environment.DIRECTORY_DOWNLOADS
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, source.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, source.getMimeType())
                        put(MediaStore.MediaColumns.RELATIVE_PATH, "$directory/$PUBLIC_DIRECTORY_NAME")
                    }
                    val collection = if (dirName == "gallery") {
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    }
                    val uri = context.contentResolver.insert(collection, values) ?: return false
                    context.contentResolver.openOutputStream(uri)?.use { output ->
                        source.inputStream().use { it.copyTo(output) }
                    } ?: return false
                } else {
                    @Suppress("DEPRECATION")
                    val target = File(File(Environment.getExternalStoragePublicDirectory(directory), PUBLIC_DIRECTORY_NAME), source.name)
                    source.inputStream().use { FileUtils.copyFile(target, it) }
                    MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
                }
                true
            } catch (e: Exception) {
                Log.e("FileRepository", "copyFileToDownloadOrGallery fail: $e")
                false
            }
        }
    }

    fun copyFileToDownloadOrGallery(context: Context, dirName: String, path: String): Boolean =
        Companion.copyFileToDownloadOrGallery(context, dirName, path)

    /**
     * Copies srcPath to dstPath, replacing it; false when the source is missing or the copy fails.
     */
    fun copyFile(srcPath: String, dstPath: String): Boolean {
        val source = File(srcPath)
        if (!source.exists()) return false
        val target = File(dstPath)
        source.inputStream().use { FileUtils.copyFile(target, it) }
        return target.exists() && target.length() == source.length()
    }

    /**
     * Copies a status behind uri into filesDir/scanned/statuses under its content-md5 name. Returns
     * that file, also when an earlier scan already made it, or null when the copy fails.
     */
    fun copyStatusFileToScannedDir(context: Context, uri: Uri): File? = try {
        val statusesDir = File(context.filesDir, "scanned/statuses")
        val tempFile = File(statusesDir, getDisplayName(context, uri))
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            null
        } else {
            inputStream.use { FileUtils.copyFile(tempFile, it) }
            val statusFileName = createStatusFileName(tempFile)
            val statusFile = File(statusesDir, statusFileName)
            if (statusFileName.isNotBlank() && !statusFile.exists()) {
                tempFile.renameTo(statusFile)
            } else {
                tempFile.delete()
            }
            if (statusFileName.isNotBlank() && statusFile.exists()) statusFile else null
        }
    } catch (e: Exception) {
        Log.e("FileRepository", "copyStatusFileToScannedDir fail: $e")
        null
    }

    private fun getDisplayName(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return File(it.getString(0)).name
            }
        }
        return File(uri.path ?: uri.toString()).name
    }
}
