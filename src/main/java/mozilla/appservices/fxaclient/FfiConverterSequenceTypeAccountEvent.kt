/*
 * Serializes a list of AccountEvent into a byte buffer and back. An Int count comes first, then
 * each event through FfiConverterTypeAccountEvent, and read consumes them in the order write emits
 * them.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAccountEvent: FfiConverterRustBuffer<List<AccountEvent>> {
    override fun read(buf: ByteBuffer): List<AccountEvent> {
        // This count decides how many events are decoded, so it must match what write stored.
        val len = buf.getInt()
        return List<AccountEvent>(len) {
            FfiConverterTypeAccountEvent.read(buf)
        }
    }

    override fun allocationSize(value: List<AccountEvent>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeAccountEvent.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AccountEvent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAccountEvent.write(it, buf)
        }
    }
}
