/*
 * Computes a file's MD5 digest as a lowercase hex string, reading the file in 1 KB chunks. A
 * missing file or any exception yields an empty string.
 */
package com.elneren.browser.core.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

object Md5Util {

    @JvmStatic
    fun getFileMD5(file: File): String {
        var inputStream: FileInputStream? = null
        return if (!file.exists()) {
            ""
        } else try {
            val messageDigest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(file)
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                messageDigest.update(buffer, 0, len)
            }
            messageDigest.digest().md5ToHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            // Errors while closing are ignored so that they do not replace the digest already
            // computed.
            try {
                inputStream?.close()
            } catch (ignore: IOException) {
            }
        }
    }

    @JvmStatic
    fun ByteArray.md5ToHex(): String {
        if (isEmpty()) return ""
        val stringBuilder = StringBuilder()
        for (byte in this) {
            // Masking with 255 maps signed bytes to 0..255, so -1 becomes 255 and then "ff";
            // values below 16 get a leading zero, so 10 becomes "0a".
            val ix = byte.toInt() and 255
            if (ix < 16) {
                stringBuilder.append("0")
            }
            stringBuilder.append(Integer.toHexString(ix))
        }
        return stringBuilder.toString()
    }
}
