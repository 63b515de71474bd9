@file:JvmName("TabsKt")

package mozilla.appservices.remotetabs

import com.sun.jna.Library
import com.sun.jna.Native

// A system property can point a component at a library other than the megazord.
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For componentName "tabs" the property read is uniffi.component.tabs.libraryOverride; any
    // value set there wins over megazord.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "megazord"
}

private inline fun <reified Lib : Library> loadIndirect(
    componentName: String
): Lib {
    // Lib is reified so Lib::class.java is known here; the library name is looked up again on
    // every load.
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

private inline fun <U> rustCall(callback: (RustCallStatus) -> U): U {
    return rustCallWithError(NullCallStatusErrorHandler, callback)
}

/**
 * The callback must fill in status. Its result is returned only on success, and dropped otherwise.
 * Error is checked before panic, and any other code counts as unknown.
 */
private inline fun <U, E: Exception> rustCallWithError(errorHandler: CallStatusErrorHandler<E>, callback: (RustCallStatus) -> U): U {
    val status = RustCallStatus()
    val result = callback(status)
    if (status.isSuccess()) {
        return result
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic carries its message in the error buffer, or sends back an empty buffer.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * destroy runs even if block throws, and anything destroy throws is discarded, so the caller
 * always gets the block's own result or exception. A null receiver skips destroy.
 */
public inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        try {
            // N.B. our implementation is on the nullable type `Disposable?`.
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }
