/*
 * Wraps a native tabs sync engine, held as a JNA Pointer, so Kotlin code can call its operations
 * as ordinary methods. Every method except freeRustArcPtr takes the same path: it takes a
 * reference by raising callCounter with a compare-and-set loop, lowers its arguments through
 * FfiConverter objects, calls the matching _UniFFILib function with a fresh RustCallStatus, turns
 * any non-success status into an exception, and drops the reference in a finally block, freeing
 * the native object when the count reaches zero. Results are lifted back to Kotlin values only
 * after the reference is dropped. The only state the methods share is pointer and callCounter, so
 * calls may overlap across threads; once the count has reached zero, every later call throws
 * IllegalStateException before touching the pointer.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

// Every call takes a reference on the native object so it cannot be freed while the call runs;
// the last reference released frees it.
class TabsBridgedEngine(pointer: Pointer) : FFIObject(pointer), TabsBridgedEngineInterface {

    /**
     * Calls the native apply function and lifts its returned buffer into a List of String; errors
     * come back as TabsApiException for an error status or InternalException for a panic or
     * unknown status.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun apply(): List<String> {
        // Read-check-swap loop: if another thread changes the count between get and compareAndSet,
        // the swap fails and the loop reads again, so no increment is lost. For example, two
        // callers both read 1; one swaps to 2, the other fails, rereads 2 and swaps to 3.
        do {
            val count = callCounter.get()
            // A count of zero means the reference that freed the native object has already been
            // released, so the pointer must not be passed on.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, because count + 1 would wrap to a negative
            // value and break the zero test that decides when to free.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        // The try is used as an expression, so value gets the raw native result only when the
        // status check passes; any throw skips the assignment but still runs the finally.
        val value = try {
            // A new status per call keeps concurrent calls from sharing one status struct; the
            // native side writes its code and error buffer into it.
            val status = RustCallStatus()
            val result = _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_apply(this.pointer, status)
            // Status is tested in a fixed order: success first, then a declared error, then panic.
            // Any other code is treated as unknown.
            if (!status.isSuccess()) {
                if (status.isError()) {
                    // A declared error carries a serialized TabsApiException in error_buf, which
                    // the ErrorHandler lifts into the matching Kotlin exception.
                    throw TabsApiException.ErrorHandler.lift(status.error_buf)
                }
                // Reaching here means the status is neither success nor error; a code that is not
                // a panic either gets reported with its number.
                if (!status.isPanic()) {
                    throw InternalException("Unknown rust call status: ${status.code}")
                }
                // A panic carries its message, unless building the message panicked as well.
                if (status.error_buf.len > 0) {
                    throw InternalException(FfiConverterString.lift(status.error_buf))
                }
                throw InternalException("Rust panic")
            }
            // Last expression of the try block, so it becomes value.
            result
        } finally {
            // Runs on success and on every throw above, so the reference taken by the loop is
            // always given back. If this was the last reference (for example 1 decremented to 0),
            // the native object is freed here.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
        // Lifting happens after the reference is released; it reads only the returned buffer, not
        // the engine object.
        return FfiConverterSequenceString.lift(value)
    }

    /**
     * Passes newSyncId to the native engine and returns the string it reports back, lifted from
     * the returned buffer.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun ensureCurrentSyncId(newSyncId: String): String {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        val value = try {
            val status = RustCallStatus()
            // The argument is lowered inside the try, so if lowering throws, the finally still
            // releases the reference taken above.
            val result = _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_ensure_current_sync_id(
                this.pointer, FfiConverterString.lower(newSyncId), status)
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
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
        return FfiConverterString.lift(value)
    }

    /**
     * Releases the native object through its free function. It does not read or change
     * callCounter, so it is reached from the finally blocks only once the count has dropped to
     * zero.
     */
    override fun freeRustArcPtr() {
        val status = RustCallStatus()
        // Only a fresh status and the pointer are passed; there is no result to lift.
        _UniFFILib.INSTANCE.ffi_tabs_edc9_TabsBridgedEngine_object_free(this.pointer, status)
        if (status.isSuccess()) {
            return
        }
        if (status.isError()) {
            // The free function declares no error type, so an error status is lifted with
            // NullCallStatusErrorHandler rather than the TabsApiException handler.
            throw NullCallStatusErrorHandler.lift(status.error_buf)
        }
        if (!status.isPanic()) {
            throw InternalException("Unknown rust call status: ${status.code}")
        }
        // As in the other methods, a panic with a non-empty buffer keeps its text; an empty one
        // gets a fixed message.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        }
        throw InternalException("Rust panic")
    }

    /**
     * Returns the native engine's last-sync value as a Long, converted with FfiConverterLong after
     * the reference is released.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun lastSync(): Long {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        val value = try {
            val status = RustCallStatus()
            val result = _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_last_sync(this.pointer, status)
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
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
        return FfiConverterLong.lift(value)
    }

    /**
     * Sends clientData as a lowered string; there is no result, so the try runs as a statement and
     * only its exceptions and the finally matter.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun prepareForSync(clientData: String) {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // The native call's return value is ignored; success is judged only from status.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_prepare_for_sync(
                this.pointer, FfiConverterString.lower(clientData), status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Calls the native reset with only the pointer; failures surface through the same status
     * checks as every other method.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun reset() {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // No arguments beyond the pointer and status, so nothing can fail in lowering before
            // the native call.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_reset(this.pointer, status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Calls the native reset_sync_id and returns the new string it produces, lifted after the
     * reference is released.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun resetSyncId(): String {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        val value = try {
            val status = RustCallStatus()
            // The raw result is kept until the finally has run, then converted below.
            val result = _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_reset_sync_id(this.pointer, status)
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
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
        return FfiConverterString.lift(value)
    }

    /**
     * Passes lastSync as a lowered Long to the native engine; nothing is returned.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun setLastSync(lastSync: Long) {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // FfiConverterLong.lower runs inside the try, so the reference is still released if it
            // throws.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_set_last_sync(
                this.pointer, FfiConverterLong.lower(lastSync), status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Sends a timestamp and a list of ids in one native call; both are lowered in argument order
     * before the call runs.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun setUploaded(newTimestamp: Long, uploadedIds: List<String>) {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // uploadedIds is lowered with the TabsGuid sequence converter, not the plain string
            // one used by storeIncoming, although both take a List of String here.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_set_uploaded(
                this.pointer,
                FfiConverterLong.lower(newTimestamp),
                FfiConverterSequenceTypeTabsGuid.lower(uploadedIds),
                status)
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
        } finally {
            // The same release step as the other methods; a call that reaches zero here frees the
            // object even if the native call threw.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Hands a list of JSON envelope strings to the native engine as one lowered sequence; nothing
     * is returned.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun storeIncoming(incomingEnvelopesAsJson: List<String>) {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // The whole list is lowered before the native call, so a lowering failure means
            // nothing reached the engine.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_store_incoming(
                this.pointer, FfiConverterSequenceString.lower(incomingEnvelopesAsJson), status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Calls the native sync_finished with only the pointer and status; no value comes back.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun syncFinished() {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // Any error or panic from this call is raised only after checking the status, never
            // from the native return.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_sync_finished(this.pointer, status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the engine's sync id, which may be null, so the result goes through the optional
     * string converter.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun syncId(): String? {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        val value = try {
            val status = RustCallStatus()
            // The raw result is an encoded optional value, so it is held here undecoded until
            // after the finally.
            val result = _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_sync_id(this.pointer, status)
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
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
        // FfiConverterOptionalString.lift yields null when the native side reported no id,
        // otherwise the lifted string.
        return FfiConverterOptionalString.lift(value)
    }

    /**
     * Calls the native sync_started with only the pointer and status; no value comes back.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun syncStarted() {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // Its return value is unused; only the status decides whether this method throws.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_sync_started(this.pointer, status)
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
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Calls the native wipe with only the pointer and status; no value comes back.
     */
    @Throws(TabsApiException::class, InternalException::class)
    override fun wipe() {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val status = RustCallStatus()
            // Like every method here, this runs only while the reference taken above is held, so
            // the pointer cannot be freed mid-call by another thread's release.
            _UniFFILib.INSTANCE.tabs_edc9_TabsBridgedEngine_wipe(this.pointer, status)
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
        } finally {
            // If this call held the last reference, the native object is freed here, and every
            // later method call on this instance fails the zero check in its loop.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
}
