/*
 * Moves a list of DeviceCapability through the buffer as an Int count followed by each capability
 * in order, with FfiConverterTypeDeviceCapability handling single values.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeDeviceCapability: FfiConverterRustBuffer<List<DeviceCapability>> {
    override fun read(buf: ByteBuffer): List<DeviceCapability> {
        val len = buf.getInt()
        return List<DeviceCapability>(len) {
            FfiConverterTypeDeviceCapability.read(buf)
        }
    }

    override fun allocationSize(value: List<DeviceCapability>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeDeviceCapability.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DeviceCapability>, buf: ByteBuffer) {
        // The count goes first because read needs it before decoding any capability; an empty list
        // writes only this Int.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDeviceCapability.write(it, buf)
        }
    }
}
