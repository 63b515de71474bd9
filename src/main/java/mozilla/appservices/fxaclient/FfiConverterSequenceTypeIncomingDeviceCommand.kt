/*
 * Converts lists of IncomingDeviceCommand for the buffer. write puts the size and then each
 * command, read takes the size and rebuilds that many commands, and allocationSize reports 4 bytes
 * plus each command's own size.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeIncomingDeviceCommand: FfiConverterRustBuffer<List<IncomingDeviceCommand>> {
    override fun read(buf: ByteBuffer): List<IncomingDeviceCommand> {
        val len = buf.getInt()
        return List<IncomingDeviceCommand>(len) {
            FfiConverterTypeIncomingDeviceCommand.read(buf)
        }
    }

    override fun allocationSize(value: List<IncomingDeviceCommand>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeIncomingDeviceCommand.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IncomingDeviceCommand>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Commands are written in list order, which read relies on because it decodes them one
        // after another with no per-element offsets.
        value.forEach {
            FfiConverterTypeIncomingDeviceCommand.write(it, buf)
        }
    }
}
