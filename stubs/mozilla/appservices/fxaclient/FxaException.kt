// Stands in for application-services' generated accounts error and its converter (not served).
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

sealed class FxaException(val reason: String) : Exception() {
    override val message get() = "reason=$reason"

    class Authentication(reason: String) : FxaException(reason)
    class Network(reason: String) : FxaException(reason)
    class NoExistingAuthFlow(reason: String) : FxaException(reason)
    class Other(reason: String) : FxaException(reason)

    companion object ErrorHandler : CallStatusErrorHandler<FxaException> {
        override fun lift(error_buf: RustBuffer.ByValue): FxaException = FfiConverterTypeFxaError.lift(error_buf)
    }
}

object FfiConverterTypeFxaError : FfiConverterRustBuffer<FxaException> {
    /**
     * An unknown variant number is read as Other here, whereas generated UniFFI code throws a
     * RuntimeException for it.
     */
    override fun read(buf: ByteBuffer): FxaException = when (buf.getInt()) {
        1 -> FxaException.Authentication(FfiConverterString.read(buf))
        2 -> FxaException.Network(FfiConverterString.read(buf))
        3 -> FxaException.NoExistingAuthFlow(FfiConverterString.read(buf))
        else -> FxaException.Other(FfiConverterString.read(buf))
    }

    override fun allocationSize(value: FxaException) = 4 + FfiConverterString.allocationSize(value.reason)

    override fun write(value: FxaException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is FxaException.Authentication -> 1
                is FxaException.Network -> 2
                is FxaException.NoExistingAuthFlow -> 3
                is FxaException.Other -> 4
            },
        )
        FfiConverterString.write(value.reason, buf)
    }
}
