/*
 * Serializes a list of TabHistoryEntry as a 4-byte count followed by each entry encoded with
 * FfiConverterTypeTabHistoryEntry, and reads them back in the same order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTabHistoryEntry: FfiConverterRustBuffer<List<TabHistoryEntry>> {
    override fun read(buf: ByteBuffer): List<TabHistoryEntry> {
        val len = buf.getInt()
        return List<TabHistoryEntry>(len) {
            FfiConverterTypeTabHistoryEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<TabHistoryEntry>): Int {
        val sizeForLength = 4
        // Each entry's size comes from its own converter, so entries of different lengths add up
        // exactly; an empty list gives 4.
        val sizeForItems = value.map { FfiConverterTypeTabHistoryEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TabHistoryEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTabHistoryEntry.write(it, buf)
        }
    }
}
