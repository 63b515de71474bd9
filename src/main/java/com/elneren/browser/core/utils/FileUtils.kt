/*
 * Copies an input stream into a file, replacing any existing file and creating missing parent
 * folders. An I/O error is logged and reported through ReportManager rather than thrown.
 */
package com.elneren.browser.core.utils

import android.util.Log
import com.elneren.browser.core.ReportManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun copyFile(file: File, inputStream: InputStream) {
        file.parentFile?.mkdirs()
        if (file.exists()) {
            file.delete()
        }
        try {
            BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                val bytes = ByteArray(1024 * 2)
                var read: Int
                while (inputStream.read(bytes).also { read = it } != -1) {
                    outputStream.write(bytes, 0, read)
                }
                inputStream.close()
                outputStream.flush()
            }
        } catch (e: IOException) {
            Log.e("FileUtils", "copyFile fail e: $e")
            // The IOException turns into an IllegalAccessException only when
            // ReportManager.singleton is null; otherwise it is reported and swallowed.
            if (ReportManager.singleton == null) {
                throw IllegalAccessException("please init ReportManager")
            }
            ReportManager.reportCrash(e)
        }
    }

}
