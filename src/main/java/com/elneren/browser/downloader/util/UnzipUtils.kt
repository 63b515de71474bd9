/*
 * Extracts every entry of a zip file into a target directory, in archive order. Before writing an
 * entry, it throws an IOException if the entry's canonical path falls outside that directory. File
 * entries are copied in 4096-byte chunks, and directory entries are created with a single mkdir.
 */
package com.elneren.browser.downloader.util

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

object UnzipUtils {

    @JvmStatic
    @Throws(java.io.IOException::class)
    fun unzip(zipFile: File, targetDirectory: String) {
        val dir = File(targetDirectory)
        if (!dir.exists()) {
            // mkdir creates only the last level, so the parent of targetDirectory must already
            // exist.
            dir.mkdir()
        }
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val newFilePath = targetDirectory + File.separator + entry.name
                    checkInsideTarget(targetDirectory, newFilePath, entry.name)
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        BufferedOutputStream(FileOutputStream(newFilePath)).use { buf ->
                            var read = 0
                            val buffer = ByteArray(4096)
                            while (input.read(buffer).also { read = it } != -1) buf.write(buffer, 0, read)
                        }
                    } else {
                        // if the entry is a directory, make the directory
                        val dir = File(newFilePath)
                        // Creates a single level only. A file whose parent directory has no
                        // earlier entry makes FileOutputStream throw an IOException.
                        dir.mkdir()
                    }
                }
            }
        }

    }

    private fun checkInsideTarget(targetDirectory: String, newFilePath: String, entryName: String) {
        val base = File(targetDirectory + File.separator).canonicalFile
        // The trailing separator stops a sibling such as /data/outx from passing as inside
        // /data/out.
        val basePath = base.path.let { if (it.endsWith(File.separator)) it else it + File.separator }
        val target = File(newFilePath).canonicalFile
        // For target /data/out, the entry ../y resolves to /data/y and throws, while a/b resolves
        // to /data/out/a/b and passes.
        if (target != base && !target.path.startsWith(basePath)) {
            throw IOException("Zip entry is outside of the target directory: $entryName")
        }
    }

}
