/*
 * Wraps a native tabs store held behind a JNA pointer and forwards each Kotlin call to a matching
 * _UniFFILib function, lowering arguments and lifting results with FfiConverter objects. Every
 * interface method pins the object through callCounter with a compare-and-set loop before it uses
 * this.pointer. Each one releases the pin in a finally block and calls freeRustArcPtr when the
 * count drops to zero. After every native call the RustCallStatus is checked in a fixed order:
 * success, error, unknown code, then panic. Only reset and sync map errors through
 * TabsApiException.ErrorHandler.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

/**
 * The primary constructor adopts an existing pointer and passes it to FFIObject, and this.pointer
 * and callCounter come from there rather than from this class.
 */
public class TabsStore(
    pointer: Pointer
) : FFIObject(pointer), TabsStoreInterface
{

    // Opens a store at path: the string is lowered for the native constructor, which fills status,
    // and the returned pointer reaches the primary constructor only on success; otherwise an
    // exception below is thrown and no object is built.
    @Throws(Throwable::class)
    constructor(`path`: String) : this(
        kotlin.run {
            val status = RustCallStatus()
            val newPointer = _UniFFILib.INSTANCE.tabs_edc9_TabsStore_new(FfiConverterString.lower(`path`), status)
            if (!status.isSuccess()) {
                if (status.isError()) {
                    throw NullCallStatusErrorHandler.lift(status.error_buf)
                }
                // At this point the status is neither success nor error, so anything that is also
                // not a panic is reported with its numeric code.
                if (!status.isPanic()) {
                    throw InternalException("Unknown rust call status: ${status.code}")
                }
                // A panic may carry its text in error_buf; a zero-length buffer falls through to
                // the generic message.
                if (status.error_buf.len > 0) {
                    throw InternalException(FfiConverterString.lift(status.error_buf))
                }
                throw InternalException("Rust panic")
            }
            newPointer
        }
    )

    // Releases the native object behind this.pointer; the call methods below invoke it only from
    // their finally blocks, when decrementAndGet returns zero.
    public override fun freeRustArcPtr() {
        val status = RustCallStatus()
        _UniFFILib.INSTANCE.ffi_tabs_edc9_TabsStore_object_free(this.pointer, status)
        // Success returns at once; failures go through the same error, unknown-code and panic
        // sequence as the constructor.
        if (status.isSuccess()) {
            return
        }
        if (status.isError()) {
            throw NullCallStatusErrorHandler.lift(status.error_buf)
        }
        if (!status.isPanic()) {
            throw InternalException("Unknown rust call status: ${status.code}")
        }
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        }
        throw InternalException("Rust panic")
    }

    // The native call returns a second pointer, which is lifted into a separate TabsBridgedEngine
    // after the count is released, so lifting uses only that returned pointer and not
    // this.pointer.
    @Throws(InternalException::class)override fun `bridgedEngine`() : TabsBridgedEngine {
        // Take a call count so the Rust object stays alive during the call.
        while (true) {
            // The count is read fresh on each pass; if compareAndSet below fails because another
            // thread changed it, the loop retries with the new value.
            val count = callCounter.get()
            // Zero means the object has already been released, so the pointer must not be touched.
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Adding one to Long.MAX_VALUE would wrap to a negative number, so the loop exits and
            // the overflow error at the end is thrown instead.
            if (count == Long.MAX_VALUE) {
                break
            }
            // Example: with the count at 1 this swaps 1 for 2, and the finally block brings it
            // back to 1, so nothing is freed; only if the count was lowered elsewhere during the
            // call does decrementAndGet reach 0 and free the pointer.
            if (callCounter.compareAndSet(count, count + 1L)) {
                val enginePointer = try {
                    val status = RustCallStatus()
                    val result = _UniFFILib.INSTANCE.tabs_edc9_TabsStore_bridged_engine(this.pointer, status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            throw NullCallStatusErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                    result
                } finally {
                    // Frees the Rust object if it was destroyed while the call ran.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return FfiConverterTypeTabsBridgedEngine.lift(enginePointer)
            }
        }
        // Reached only through the break taken when the count equals Long.MAX_VALUE.
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    

    // Uses the same pinning loop as bridgedEngine; the raw native result is lifted into a list of
    // ClientRemoteTabs only after the count has been released.
    @Throws(InternalException::class)override fun `getAll`() : List<ClientRemoteTabs> {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val status = RustCallStatus()
                    val result = _UniFFILib.INSTANCE.tabs_edc9_TabsStore_get_all(this.pointer, status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            // In getAll, bridgedEngine, registerWithSyncManager and setLocalTabs,
                            // errors are lifted with NullCallStatusErrorHandler rather than
                            // TabsApiException.ErrorHandler, matching their @Throws lists, which
                            // name only InternalException.
                            throw NullCallStatusErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                    result
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return FfiConverterSequenceTypeClientRemoteTabs.lift(value)
            }
        }
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    

    // Makes the native registration call with no arguments and no result; the return after the
    // finally block leaves the retry loop once the call has completed.
    @Throws(InternalException::class)override fun `registerWithSyncManager`() {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val status = RustCallStatus()
                    _UniFFILib.INSTANCE.tabs_edc9_TabsStore_register_with_sync_manager(this.pointer, status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            throw NullCallStatusErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    

    // Pins the object like the other calls, but a reported error is lifted by
    // TabsApiException.ErrorHandler, so callers receive a TabsApiException built from the error
    // buffer.
    @Throws(TabsApiException::class, InternalException::class)override fun `reset`() {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val status = RustCallStatus()
                    _UniFFILib.INSTANCE.tabs_edc9_TabsStore_reset(this.pointer, status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            // A panic or unknown status still becomes InternalException, so
                            // callers of reset must handle both exception types.
                            throw TabsApiException.ErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    

    // The list is lowered with FfiConverterSequenceTypeRemoteTabRecord inside the pinned section;
    // an empty list goes through the same path.
    @Throws(InternalException::class)override fun `setLocalTabs`(`remoteTabs`: List<RemoteTabRecord>) {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val status = RustCallStatus()
                    _UniFFILib.INSTANCE.tabs_edc9_TabsStore_set_local_tabs(this.pointer, FfiConverterSequenceTypeRemoteTabRecord.lower(`remoteTabs`), status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            throw NullCallStatusErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    

    // Lowers all five strings separately, in argument order, for the native sync; the returned
    // value is lifted as a String only after the count is released, and reported errors surface as
    // TabsApiException.
    @Throws(TabsApiException::class, InternalException::class)override fun `sync`(`keyId`: String, `accessToken`: String, `syncKey`: String, `tokenserverUrl`: String, `localId`: String) : String {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val status = RustCallStatus()
                    val result = _UniFFILib.INSTANCE.tabs_edc9_TabsStore_sync(this.pointer, FfiConverterString.lower(`keyId`), FfiConverterString.lower(`accessToken`), FfiConverterString.lower(`syncKey`), FfiConverterString.lower(`tokenserverUrl`), FfiConverterString.lower(`localId`), status)
                    if (!status.isSuccess()) {
                        if (status.isError()) {
                            throw TabsApiException.ErrorHandler.lift(status.error_buf)
                        }
                        if (!status.isPanic()) {
                            throw InternalException("Unknown rust call status: ${status.code}")
                        }
                        if (status.error_buf.len > 0) {
                            throw InternalException(FfiConverterString.lift(status.error_buf))
                        }
                        throw InternalException("Rust panic")
                    }
                    result
                } finally {
                    // The count is released whether the native sync succeeded or threw, so a
                    // failing sync never leaves the object pinned.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return FfiConverterString.lift(value)
            }
        }
        throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
    }
    
}
