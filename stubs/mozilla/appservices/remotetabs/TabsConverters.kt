// Stands in for application-services' generated converters of the tabs engine and error (not served).
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeTabsBridgedEngine : FfiConverter<TabsBridgedEngine, Pointer> {
    override fun lift(value: Pointer) = TabsBridgedEngine(value)

    /**
     * Generated UniFFI converters lower an object to its pointer. Here, lower and write throw
     * instead.
     */
    override fun lower(value: TabsBridgedEngine): Pointer = throw UnsupportedOperationException("engines are not passed back")

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: TabsBridgedEngine) = 8

    override fun write(value: TabsBridgedEngine, buf: ByteBuffer) = throw UnsupportedOperationException("engines are not passed back")
}

object FfiConverterTypeTabsApiError : FfiConverterRustBuffer<TabsApiException> {
    /**
     * An unknown tag becomes an UnexpectedTabsException here, whereas generated UniFFI error
     * readers throw.
     */
    override fun read(buf: ByteBuffer): TabsApiException = when (buf.getInt()) {
        1 -> TabsApiException.SyncException(FfiConverterString.read(buf))
        2 -> TabsApiException.SqlException(FfiConverterString.read(buf))
        else -> TabsApiException.UnexpectedTabsException(FfiConverterString.read(buf))
    }

    override fun allocationSize(value: TabsApiException) = 4 + FfiConverterString.allocationSize(reason(value))

    override fun write(value: TabsApiException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is TabsApiException.SyncException -> 1
                is TabsApiException.SqlException -> 2
                is TabsApiException.UnexpectedTabsException -> 3
            },
        )
        FfiConverterString.write(reason(value), buf)
    }

    private fun reason(value: TabsApiException) = when (value) {
        is TabsApiException.SyncException -> value.reason
        is TabsApiException.SqlException -> value.reason
        is TabsApiException.UnexpectedTabsException -> value.reason
    }
}
