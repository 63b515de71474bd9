/*
 * Encodes and decodes the selected categories by hand in protobuf wire format. `writeTo` emits
 * each category as a length-delimited field 1 message whose body holds the name as
 * length-delimited field 1 and the timestamp as varint field 2. `parseFrom` reverses that layout.
 * Both rely on the private varint helpers in the companion.
 */
package org.mozilla.fenix.datastore

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The Pocket stories categories the user selected, in protobuf wire form: field 1 repeats the
 * categories, each with its name (field 1) and selection time (field 2).
 */
data class SelectedPocketStoriesCategories(
    val valuesList: List<SelectedPocketStoriesCategory> = emptyList(),
) {
    data class SelectedPocketStoriesCategory(
        val name: String,
        val selectionTimestamp: Long,
    )

    fun writeTo(output: OutputStream) {
        valuesList.forEach { category ->
            val item = ByteArrayOutputStream()
            // The length written next is the UTF-8 byte count, not the character count.
            val name = category.name.toByteArray()
            // Tag 10: field 1, wire type 2 (length-delimited).
            item.writeVarint(1L shl 3 or 2)
            item.writeVarint(name.size.toLong())
            item.write(name)
            // Tag 16: field 2, wire type 0 (varint).
            item.writeVarint(2L shl 3)
            item.writeVarint(category.selectionTimestamp)
            // Each body is built in its own buffer first, so its byte length can be written ahead
            // of it.
            output.writeVarint(1L shl 3 or 2)
            output.writeVarint(item.size().toLong())
            item.writeTo(output)
        }
    }

    companion object {
        private val defaultInstance = SelectedPocketStoriesCategories()

        @JvmStatic
        fun getDefaultInstance() = defaultInstance

        @JvmStatic
        fun parseFrom(input: InputStream): SelectedPocketStoriesCategories {
            val values = mutableListOf<SelectedPocketStoriesCategory>()
            while (true) {
                // End of stream before a tag ends parsing normally.
                val tag = input.readVarint() ?: break
                // Reads the length prefix, then that many bytes as one body.
                val item = ByteArray(input.readVarint()!!.toInt()).also { input.readNBytes(it, 0, it.size) }
                // Bodies under any other tag are skipped.
                if (tag != (1L shl 3 or 2)) continue
                val fields = item.inputStream()
                // Absent fields keep these defaults: an empty name and timestamp 0.
                var name = ""
                var timestamp = 0L
                while (true) {
                    when (fields.readVarint() ?: break) {
                        1L shl 3 or 2 -> name = String(fields.readNBytes(fields.readVarint()!!.toInt()))
                        2L shl 3 -> timestamp = fields.readVarint()!!
                    }
                }
                values.add(SelectedPocketStoriesCategory(name, timestamp))
            }
            return SelectedPocketStoriesCategories(values)
        }

        private fun OutputStream.writeVarint(value: Long) {
            var rest = value
            // Loops while bits above the low seven remain. For example, 300 is written as 0xAC
            // (low bits 44 plus the continuation bit 0x80) and then 0x02. A negative value keeps
            // its high bits, so the unsigned shifts take ten bytes to drain it.
            while (rest and 0x7fL.inv() != 0L) {
                write((rest and 0x7f or 0x80).toInt())
                rest = rest ushr 7
            }
            write(rest.toInt())
        }

        private fun InputStream.readVarint(): Long? {
            var result = 0L
            var shift = 0
            while (true) {
                val byte = read()
                // Returns null at end of stream, including partway through a number.
                if (byte < 0) return null
                // Each byte adds its low seven bits at the next shift, and a clear high bit ends
                // the number, so 0xAC 0x02 reads back as 44 + 2·128 = 300.
                result = result or ((byte and 0x7f).toLong() shl shift)
                if (byte and 0x80 == 0) return result
                shift += 7
            }
        }
    }
}
