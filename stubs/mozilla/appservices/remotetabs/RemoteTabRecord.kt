// Stands in for application-services' generated tabs record type and its converters (not served).
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

data class RemoteTabRecord(
    var title: String,
    var urlHistory: List<String>,
    var icon: String?,
    var lastUsed: Long,
)

object FfiConverterTypeRemoteTabRecord : FfiConverterRustBuffer<RemoteTabRecord> {
    override fun read(buf: ByteBuffer) = RemoteTabRecord(
        FfiConverterString.read(buf),
        FfiConverterSequenceString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterLong.read(buf),
    )

    override fun allocationSize(value: RemoteTabRecord) = FfiConverterString.allocationSize(value.title) +
        FfiConverterSequenceString.allocationSize(value.urlHistory) +
        FfiConverterOptionalString.allocationSize(value.icon) + 8

    override fun write(value: RemoteTabRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.title, buf)
        FfiConverterSequenceString.write(value.urlHistory, buf)
        FfiConverterOptionalString.write(value.icon, buf)
        FfiConverterLong.write(value.lastUsed, buf)
    }
}

object FfiConverterSequenceTypeRemoteTabRecord : FfiConverterRustBuffer<List<RemoteTabRecord>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeRemoteTabRecord.read(buf) }

    override fun allocationSize(value: List<RemoteTabRecord>) = 4 + value.sumOf { FfiConverterTypeRemoteTabRecord.allocationSize(it) }

    override fun write(value: List<RemoteTabRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeRemoteTabRecord.write(it, buf) }
    }
}
