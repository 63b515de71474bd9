// Stands in for application-services' generated accounts types and their converters (not served).
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

enum class DeviceType { DESKTOP, MOBILE, TABLET, TV, VR, UNKNOWN }

enum class DeviceCapability { SEND_TAB }

enum class MigrationState { NONE, COPY_SESSION_TOKEN, REUSE_SESSION_TOKEN }

data class Profile(val uid: String, val email: String, val displayName: String?, val avatar: String, val isDefaultAvatar: Boolean)

data class AuthorizationParameters(val clientId: String, val scope: List<String>, val state: String, val accessType: String)

data class AuthorizationInfo(val active: Boolean)

data class AccessTokenInfo(val scope: String, val token: String, val expiresAt: Long)

data class MetricsParams(val parameters: Map<String, String>)

data class DevicePushSubscription(val endpoint: String, val publicKey: String, val authKey: String)

data class Device(
    val id: String,
    val displayName: String,
    val deviceType: DeviceType,
    val capabilities: List<DeviceCapability>,
    val pushSubscription: DevicePushSubscription?,
    val pushEndpointExpired: Boolean,
    val isCurrentDevice: Boolean,
    val lastAccessTime: Long?,
)

data class AttachedClient(val clientId: String?, val deviceId: String?, val isCurrentSession: Boolean, val name: String?)

data class TabHistoryEntry(val title: String, val url: String)

data class SendTabPayload(val entries: List<TabHistoryEntry>, val flowId: String, val streamId: String)

sealed class IncomingDeviceCommand {
    data class TabReceived(val sender: Device?, val payload: SendTabPayload) : IncomingDeviceCommand()
}

sealed class AccountEvent {
    data class CommandReceived(val command: IncomingDeviceCommand) : AccountEvent()
    object ProfileUpdated : AccountEvent()
    object AccountAuthStateChanged : AccountEvent()
    object AccountDestroyed : AccountEvent()
}

data class FxAMigrationResult(val totalDuration: Long)

object FfiConverterTypeDeviceType : FfiConverterEnum<DeviceType>(DeviceType.values())

object FfiConverterTypeDeviceCapability : FfiConverterEnum<DeviceCapability>(DeviceCapability.values())

object FfiConverterTypeMigrationState : FfiConverterEnum<MigrationState>(MigrationState.values())

object FfiConverterTypeProfile : FfiConverterRustBuffer<Profile> {
    override fun read(buf: ByteBuffer) = Profile(
        FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterOptionalString.read(buf),
        FfiConverterString.read(buf), FfiConverterBoolean.read(buf),
    )

    override fun allocationSize(value: Profile) = FfiConverterString.allocationSize(value.uid) +
        FfiConverterString.allocationSize(value.email) + FfiConverterOptionalString.allocationSize(value.displayName) +
        FfiConverterString.allocationSize(value.avatar) + 1

    override fun write(value: Profile, buf: ByteBuffer) {
        FfiConverterString.write(value.uid, buf)
        FfiConverterString.write(value.email, buf)
        FfiConverterOptionalString.write(value.displayName, buf)
        FfiConverterString.write(value.avatar, buf)
        FfiConverterBoolean.write(value.isDefaultAvatar, buf)
    }
}

object FfiConverterTypeAuthorizationParameters : FfiConverterRustBuffer<AuthorizationParameters> {
    override fun read(buf: ByteBuffer) = AuthorizationParameters(
        FfiConverterString.read(buf), FfiConverterSequenceString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf),
    )

    override fun allocationSize(value: AuthorizationParameters) = FfiConverterString.allocationSize(value.clientId) +
        FfiConverterSequenceString.allocationSize(value.scope) + FfiConverterString.allocationSize(value.state) +
        FfiConverterString.allocationSize(value.accessType)

    override fun write(value: AuthorizationParameters, buf: ByteBuffer) {
        FfiConverterString.write(value.clientId, buf)
        FfiConverterSequenceString.write(value.scope, buf)
        FfiConverterString.write(value.state, buf)
        FfiConverterString.write(value.accessType, buf)
    }
}

object FfiConverterTypeAuthorizationInfo : FfiConverterRustBuffer<AuthorizationInfo> {
    override fun read(buf: ByteBuffer) = AuthorizationInfo(FfiConverterBoolean.read(buf))

    override fun allocationSize(value: AuthorizationInfo) = 1

    override fun write(value: AuthorizationInfo, buf: ByteBuffer) = FfiConverterBoolean.write(value.active, buf)
}

object FfiConverterTypeAccessTokenInfo : FfiConverterRustBuffer<AccessTokenInfo> {
    override fun read(buf: ByteBuffer) = AccessTokenInfo(FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterLong.read(buf))

    override fun allocationSize(value: AccessTokenInfo) =
        FfiConverterString.allocationSize(value.scope) + FfiConverterString.allocationSize(value.token) + 8

    override fun write(value: AccessTokenInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.scope, buf)
        FfiConverterString.write(value.token, buf)
        FfiConverterLong.write(value.expiresAt, buf)
    }
}

object FfiConverterTypeMetricsParams : FfiConverterRustBuffer<MetricsParams> {
    override fun read(buf: ByteBuffer) = MetricsParams(List(buf.getInt()) { FfiConverterString.read(buf) to FfiConverterString.read(buf) }.toMap())

    override fun allocationSize(value: MetricsParams) =
        4 + value.parameters.entries.sumOf { FfiConverterString.allocationSize(it.key) + FfiConverterString.allocationSize(it.value) }

    override fun write(value: MetricsParams, buf: ByteBuffer) {
        buf.putInt(value.parameters.size)
        value.parameters.forEach { (key, item) ->
            FfiConverterString.write(key, buf)
            FfiConverterString.write(item, buf)
        }
    }
}

object FfiConverterOptionalTypeMetricsParams : FfiConverterRustBuffer<MetricsParams?> by FfiConverterOptional(FfiConverterTypeMetricsParams)

object FfiConverterTypeDevicePushSubscription : FfiConverterRustBuffer<DevicePushSubscription> {
    override fun read(buf: ByteBuffer) =
        DevicePushSubscription(FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun allocationSize(value: DevicePushSubscription) = FfiConverterString.allocationSize(value.endpoint) +
        FfiConverterString.allocationSize(value.publicKey) + FfiConverterString.allocationSize(value.authKey)

    override fun write(value: DevicePushSubscription, buf: ByteBuffer) {
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterString.write(value.publicKey, buf)
        FfiConverterString.write(value.authKey, buf)
    }
}

private val optionalPushSubscription = FfiConverterOptional(FfiConverterTypeDevicePushSubscription)

object FfiConverterTypeDevice : FfiConverterRustBuffer<Device> {
    override fun read(buf: ByteBuffer) = Device(
        FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterTypeDeviceType.read(buf),
        FfiConverterSequenceTypeDeviceCapability.read(buf), optionalPushSubscription.read(buf), FfiConverterBoolean.read(buf),
        FfiConverterBoolean.read(buf), FfiConverterOptionalLong.read(buf),
    )

    override fun allocationSize(value: Device) = FfiConverterString.allocationSize(value.id) +
        FfiConverterString.allocationSize(value.displayName) + 4 +
        FfiConverterSequenceTypeDeviceCapability.allocationSize(value.capabilities) +
        optionalPushSubscription.allocationSize(value.pushSubscription) + 2 + FfiConverterOptionalLong.allocationSize(value.lastAccessTime)

    override fun write(value: Device, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.displayName, buf)
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterSequenceTypeDeviceCapability.write(value.capabilities, buf)
        optionalPushSubscription.write(value.pushSubscription, buf)
        FfiConverterBoolean.write(value.pushEndpointExpired, buf)
        FfiConverterBoolean.write(value.isCurrentDevice, buf)
        FfiConverterOptionalLong.write(value.lastAccessTime, buf)
    }
}

object FfiConverterTypeAttachedClient : FfiConverterRustBuffer<AttachedClient> {
    override fun read(buf: ByteBuffer) = AttachedClient(
        FfiConverterOptionalString.read(buf), FfiConverterOptionalString.read(buf), FfiConverterBoolean.read(buf), FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: AttachedClient) = FfiConverterOptionalString.allocationSize(value.clientId) +
        FfiConverterOptionalString.allocationSize(value.deviceId) + 1 + FfiConverterOptionalString.allocationSize(value.name)

    override fun write(value: AttachedClient, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.clientId, buf)
        FfiConverterOptionalString.write(value.deviceId, buf)
        FfiConverterBoolean.write(value.isCurrentSession, buf)
        FfiConverterOptionalString.write(value.name, buf)
    }
}

object FfiConverterTypeTabHistoryEntry : FfiConverterRustBuffer<TabHistoryEntry> {
    override fun read(buf: ByteBuffer) = TabHistoryEntry(FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun allocationSize(value: TabHistoryEntry) = FfiConverterString.allocationSize(value.title) + FfiConverterString.allocationSize(value.url)

    override fun write(value: TabHistoryEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.title, buf)
        FfiConverterString.write(value.url, buf)
    }
}

private val optionalDevice = FfiConverterOptional(FfiConverterTypeDevice)

object FfiConverterTypeIncomingDeviceCommand : FfiConverterRustBuffer<IncomingDeviceCommand> {
    override fun read(buf: ByteBuffer): IncomingDeviceCommand {
        // The variant number is read and discarded, so any value decodes as TabReceived, whereas
        // generated UniFFI code throws a RuntimeException for an unknown variant.
        buf.getInt()
        return IncomingDeviceCommand.TabReceived(
            optionalDevice.read(buf),
            SendTabPayload(FfiConverterSequenceTypeTabHistoryEntry.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf)),
        )
    }

    override fun allocationSize(value: IncomingDeviceCommand) = when (value) {
        is IncomingDeviceCommand.TabReceived -> 4 + optionalDevice.allocationSize(value.sender) +
            FfiConverterSequenceTypeTabHistoryEntry.allocationSize(value.payload.entries) +
            FfiConverterString.allocationSize(value.payload.flowId) + FfiConverterString.allocationSize(value.payload.streamId)
    }

    override fun write(value: IncomingDeviceCommand, buf: ByteBuffer) = when (value) {
        is IncomingDeviceCommand.TabReceived -> {
            buf.putInt(1)
            optionalDevice.write(value.sender, buf)
            FfiConverterSequenceTypeTabHistoryEntry.write(value.payload.entries, buf)
            FfiConverterString.write(value.payload.flowId, buf)
            FfiConverterString.write(value.payload.streamId, buf)
        }
    }
}

object FfiConverterTypeAccountEvent : FfiConverterRustBuffer<AccountEvent> {
    /**
     * Any number other than 1 to 3 decodes as AccountDestroyed here, whereas generated UniFFI code
     * throws a RuntimeException for an unknown variant.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> AccountEvent.CommandReceived(FfiConverterTypeIncomingDeviceCommand.read(buf))
        2 -> AccountEvent.ProfileUpdated
        3 -> AccountEvent.AccountAuthStateChanged
        else -> AccountEvent.AccountDestroyed
    }

    override fun allocationSize(value: AccountEvent) =
        4 + if (value is AccountEvent.CommandReceived) FfiConverterTypeIncomingDeviceCommand.allocationSize(value.command) else 0

    override fun write(value: AccountEvent, buf: ByteBuffer) {
        when (value) {
            is AccountEvent.CommandReceived -> {
                buf.putInt(1)
                FfiConverterTypeIncomingDeviceCommand.write(value.command, buf)
            }
            AccountEvent.ProfileUpdated -> buf.putInt(2)
            AccountEvent.AccountAuthStateChanged -> buf.putInt(3)
            AccountEvent.AccountDestroyed -> buf.putInt(4)
        }
    }
}

object FfiConverterTypeFxAMigrationResult : FfiConverterRustBuffer<FxAMigrationResult> {
    override fun read(buf: ByteBuffer) = FxAMigrationResult(FfiConverterLong.read(buf))

    override fun allocationSize(value: FxAMigrationResult) = 8

    override fun write(value: FxAMigrationResult, buf: ByteBuffer) = FfiConverterLong.write(value.totalDuration, buf)
}
