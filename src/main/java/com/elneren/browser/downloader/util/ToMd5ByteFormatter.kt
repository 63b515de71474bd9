/*
 * Formats one byte as two lowercase hex digits, e.g. -1 gives ff.
 */
package com.elneren.browser.downloader.util

object ToMd5ByteFormatter : (Byte) -> CharSequence{
    override fun invoke(value: Byte): CharSequence {
        return "%02x".format(value)
    }
}
