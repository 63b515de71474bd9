/*
 * Encodes a list of AttachedClient as an Int size followed by each client via
 * FfiConverterTypeAttachedClient. allocationSize sums the same parts write emits, so a buffer
 * sized by it fits the written bytes.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAttachedClient: FfiConverterRustBuffer<List<AttachedClient>> {
    override fun read(buf: ByteBuffer): List<AttachedClient> {
        val len = buf.getInt()
        return List<AttachedClient>(len) {
            FfiConverterTypeAttachedClient.read(buf)
        }
    }

    override fun allocationSize(value: List<AttachedClient>): Int {
        val sizeForLength = 4
        // For two clients of 10 and 12 bytes, the total is 4 + 22 = 26.
        val sizeForItems = value.map { FfiConverterTypeAttachedClient.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AttachedClient>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAttachedClient.write(it, buf)
        }
    }
}
