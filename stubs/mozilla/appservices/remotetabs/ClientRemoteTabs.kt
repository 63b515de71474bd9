// Stands in for application-services' generated tabs client type and its converters (not served).
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

data class ClientRemoteTabs(
    var clientId: String,
    var clientName: String,
    var remoteTabs: List<RemoteTabRecord>,
)

object FfiConverterTypeClientRemoteTabs : FfiConverterRustBuffer<ClientRemoteTabs> {
    override fun read(buf: ByteBuffer) = ClientRemoteTabs(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterSequenceTypeRemoteTabRecord.read(buf),
    )

    override fun allocationSize(value: ClientRemoteTabs) = FfiConverterString.allocationSize(value.clientId) +
        FfiConverterString.allocationSize(value.clientName) +
        FfiConverterSequenceTypeRemoteTabRecord.allocationSize(value.remoteTabs)

    override fun write(value: ClientRemoteTabs, buf: ByteBuffer) {
        FfiConverterString.write(value.clientId, buf)
        FfiConverterString.write(value.clientName, buf)
        FfiConverterSequenceTypeRemoteTabRecord.write(value.remoteTabs, buf)
    }
}

object FfiConverterSequenceTypeClientRemoteTabs : FfiConverterRustBuffer<List<ClientRemoteTabs>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeClientRemoteTabs.read(buf) }

    override fun allocationSize(value: List<ClientRemoteTabs>) = 4 + value.sumOf { FfiConverterTypeClientRemoteTabs.allocationSize(it) }

    override fun write(value: List<ClientRemoteTabs>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeClientRemoteTabs.write(it, buf) }
    }
}
