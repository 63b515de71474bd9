// Stands in for the loader of application-services' native library (libmegazord cannot be had
// here): the tabs functions are served in process by [TabsLibrary].
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

@Suppress("FunctionName", "FunctionParameterNaming")
internal interface _UniFFILib {
    companion object {
        /**
         * Here INSTANCE is a TabsLibrary created in this process on first use, whereas generated
         * UniFFI bindings load the native library through JNA. This interface does not extend
         * JNA's Library.
         */
        internal val INSTANCE: _UniFFILib by lazy { TabsLibrary() }
    }

    fun tabs_edc9_TabsStore_new(path: RustBuffer.ByValue, status: RustCallStatus): Pointer
    fun ffi_tabs_edc9_TabsStore_object_free(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsStore_bridged_engine(ptr: Pointer, status: RustCallStatus): Pointer
    fun tabs_edc9_TabsStore_get_all(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun tabs_edc9_TabsStore_register_with_sync_manager(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsStore_reset(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsStore_set_local_tabs(ptr: Pointer, remoteTabs: RustBuffer.ByValue, status: RustCallStatus)
    fun tabs_edc9_TabsStore_sync(
        ptr: Pointer,
        keyId: RustBuffer.ByValue,
        accessToken: RustBuffer.ByValue,
        syncKey: RustBuffer.ByValue,
        tokenserverUrl: RustBuffer.ByValue,
        localId: RustBuffer.ByValue,
        status: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_tabs_edc9_TabsBridgedEngine_object_free(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_apply(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun tabs_edc9_TabsBridgedEngine_ensure_current_sync_id(ptr: Pointer, newSyncId: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun tabs_edc9_TabsBridgedEngine_last_sync(ptr: Pointer, status: RustCallStatus): Long
    fun tabs_edc9_TabsBridgedEngine_prepare_for_sync(ptr: Pointer, clientData: RustBuffer.ByValue, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_reset(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_reset_sync_id(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun tabs_edc9_TabsBridgedEngine_set_last_sync(ptr: Pointer, lastSync: Long, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_set_uploaded(ptr: Pointer, newTimestamp: Long, uploadedIds: RustBuffer.ByValue, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_store_incoming(ptr: Pointer, incomingEnvelopesAsJson: RustBuffer.ByValue, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_sync_finished(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_sync_id(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun tabs_edc9_TabsBridgedEngine_sync_started(ptr: Pointer, status: RustCallStatus)
    fun tabs_edc9_TabsBridgedEngine_wipe(ptr: Pointer, status: RustCallStatus)
}
