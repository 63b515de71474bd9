/*
 * Defines the errors that the tabs native calls report. Each of the three variants carries a
 * reason string, and its message shows it as "reason=...". The companion ErrorHandler builds one
 * from an error buffer by delegating to FfiConverterTypeTabsApiError.
 */
package mozilla.appservices.remotetabs

sealed class TabsApiException: Exception() {
    // Each variant is a nested class
    class SyncException(val reason: String) : TabsApiException() {
        override val message
            get() = "reason=${ reason }"
    }

    class SqlException(val reason: String) : TabsApiException() {
        override val message
            get() = "reason=${ reason }"
    }

    class UnexpectedTabsException(val reason: String) : TabsApiException() {
        override val message
            get() = "reason=${ reason }"
    }

    companion object ErrorHandler : CallStatusErrorHandler<TabsApiException> {
        override fun lift(error_buf: RustBuffer.ByValue): TabsApiException = FfiConverterTypeTabsApiError.lift(error_buf)
    }
}
