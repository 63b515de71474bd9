// Stands in for the tabs component of application-services' native library (not available): an
// in-memory tabs store. It keeps the local tabs it is given and the remote clients' tabs that
// reach its sync engine as incoming records; it has no sync server to talk to.
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class TabsLibrary : _UniFFILib {
    private class Store {
        var localTabs: List<RemoteTabRecord> = emptyList()
        val remoteClients = LinkedHashMap<String, ClientRemoteTabs>()
        val incoming = mutableListOf<ClientRemoteTabs>()
        var localId = ""
        var clientNames: Map<String, String> = emptyMap()
        var syncId: String? = null
        var lastSync = 0L
    }

    /**
     * Handles are counters starting at 1 that key these maps, not addresses of native objects. An
     * engine handle maps to the same Store as the TabsStore that made it, and freeing that store
     * leaves the engine's entry in place.
     */
    private val stores = ConcurrentHashMap<Long, Store>()
    private val engines = ConcurrentHashMap<Long, Store>()
    private val handles = AtomicLong(1)

    private fun store(ptr: Pointer) = stores.getValue(Pointer.nativeValue(ptr))

    private fun engine(ptr: Pointer) = engines.getValue(Pointer.nativeValue(ptr))

    private fun <T> call(status: RustCallStatus, failed: T, block: () -> T): T = try {
        synchronized(this) { block() }
    } catch (e: TabsApiException) {
        status.code = 1
        status.error_buf = FfiConverterTypeTabsApiError.lower(e)
        failed
    } catch (e: Exception) {
        status.code = 2
        status.error_buf = FfiConverterString.lower(e.toString())
        failed
    }

    private fun newHandle(map: MutableMap<Long, Store>, store: Store): Pointer =
        handles.getAndIncrement().also { map[it] = store }.let(::Pointer)

    /**
     * The path is ignored: the store lives only in this object's memory and is not opened at any
     * path.
     */
    override fun tabs_edc9_TabsStore_new(path: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, Pointer(0)) { newHandle(stores, Store()) }

    override fun ffi_tabs_edc9_TabsStore_object_free(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { stores.remove(Pointer.nativeValue(ptr)); Unit }

    override fun tabs_edc9_TabsStore_bridged_engine(ptr: Pointer, status: RustCallStatus) =
        call(status, Pointer(0)) { newHandle(engines, store(ptr)) }

    override fun tabs_edc9_TabsStore_get_all(ptr: Pointer, status: RustCallStatus) =
        call(status, RustBuffer.ByValue()) { FfiConverterSequenceTypeClientRemoteTabs.lower(store(ptr).remoteClients.values.toList()) }

    /**
     * This only checks the handle; nothing is registered with a sync manager.
     */
    override fun tabs_edc9_TabsStore_register_with_sync_manager(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { store(ptr); Unit }

    override fun tabs_edc9_TabsStore_reset(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { resetSync(store(ptr)) }

    override fun tabs_edc9_TabsStore_set_local_tabs(ptr: Pointer, remoteTabs: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, Unit) { store(ptr).localTabs = FfiConverterSequenceTypeRemoteTabRecord.lift(remoteTabs) }

    override fun tabs_edc9_TabsStore_sync(
        ptr: Pointer,
        keyId: RustBuffer.ByValue,
        accessToken: RustBuffer.ByValue,
        syncKey: RustBuffer.ByValue,
        tokenserverUrl: RustBuffer.ByValue,
        localId: RustBuffer.ByValue,
        status: RustCallStatus,
    ) = call(status, RustBuffer.ByValue()) {
        // This always fails with a SyncException naming the token server URL and makes no request,
        // unlike the library, which syncs over the network.
        throw TabsApiException.SyncException("no sync server at ${FfiConverterString.lift(tokenserverUrl)}")
    }

    override fun ffi_tabs_edc9_TabsBridgedEngine_object_free(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { engines.remove(Pointer.nativeValue(ptr)); Unit }

    /**
     * Takes the staged incoming clients into the store and returns the local client's record to
     * upload.
     */
    override fun tabs_edc9_TabsBridgedEngine_apply(ptr: Pointer, status: RustCallStatus) = call(status, RustBuffer.ByValue()) {
        val store = engine(ptr)
        store.incoming.filter { it.clientId != store.localId }.forEach {
            store.remoteClients[it.clientId] = it.copy(clientName = store.clientNames[it.clientId] ?: it.clientName)
        }
        store.incoming.clear()
        val tabs = JSONArray(
            store.localTabs.map {
                JSONObject().put("title", it.title).put("urlHistory", JSONArray(it.urlHistory))
                    .put("icon", it.icon ?: JSONObject.NULL).put("lastUsed", it.lastUsed)
            },
        )
        val payload = JSONObject().put("id", store.localId)
            .put("clientName", store.clientNames[store.localId] ?: "").put("tabs", tabs)
        FfiConverterSequenceString.lower(listOf(JSONObject().put("id", store.localId).put("payload", payload.toString()).toString()))
    }

    override fun tabs_edc9_TabsBridgedEngine_ensure_current_sync_id(ptr: Pointer, newSyncId: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, RustBuffer.ByValue()) {
            val store = engine(ptr)
            val syncId = FfiConverterString.lift(newSyncId)
            if (store.syncId != syncId) {
                store.syncId = syncId
                store.lastSync = 0L
            }
            FfiConverterString.lower(syncId)
        }

    override fun tabs_edc9_TabsBridgedEngine_last_sync(ptr: Pointer, status: RustCallStatus) =
        call(status, 0L) { engine(ptr).lastSync }

    override fun tabs_edc9_TabsBridgedEngine_prepare_for_sync(ptr: Pointer, clientData: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, Unit) {
            val store = engine(ptr)
            val data = JSONObject(FfiConverterString.lift(clientData))
            store.localId = data.getString("local_client_id")
            val clients = data.optJSONObject("recent_clients") ?: JSONObject()
            store.clientNames = clients.keys().asSequence().associateWith { clients.getJSONObject(it).optString("device_name") }
        }

    override fun tabs_edc9_TabsBridgedEngine_reset(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { resetSync(engine(ptr)) }

    override fun tabs_edc9_TabsBridgedEngine_reset_sync_id(ptr: Pointer, status: RustCallStatus) =
        call(status, RustBuffer.ByValue()) {
            val store = engine(ptr)
            resetSync(store)
            FfiConverterString.lower(UUID.randomUUID().toString().also { store.syncId = it })
        }

    override fun tabs_edc9_TabsBridgedEngine_set_last_sync(ptr: Pointer, lastSync: Long, status: RustCallStatus) =
        call(status, Unit) { engine(ptr).lastSync = lastSync }

    /**
     * uploadedIds is ignored; only the timestamp is kept as the last sync time.
     */
    override fun tabs_edc9_TabsBridgedEngine_set_uploaded(ptr: Pointer, newTimestamp: Long, uploadedIds: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, Unit) { engine(ptr).lastSync = newTimestamp }

    /**
     * Stages the clients of the incoming envelopes (`{"id", "payload"}`, the payload a JSON tabs
     * record) until [tabs_edc9_TabsBridgedEngine_apply].
     */
    override fun tabs_edc9_TabsBridgedEngine_store_incoming(ptr: Pointer, incomingEnvelopesAsJson: RustBuffer.ByValue, status: RustCallStatus) =
        call(status, Unit) {
            FfiConverterSequenceString.lift(incomingEnvelopesAsJson).forEach { envelope ->
                val record = JSONObject(JSONObject(envelope).getString("payload"))
                val tabs = record.getJSONArray("tabs")
                engine(ptr).incoming += ClientRemoteTabs(
                    record.getString("id"),
                    record.optString("clientName"),
                    List(tabs.length()) { i ->
                        val tab = tabs.getJSONObject(i)
                        val history = tab.getJSONArray("urlHistory")
                        RemoteTabRecord(
                            tab.getString("title"),
                            List(history.length()) { history.getString(it) },
                            if (tab.isNull("icon")) null else tab.getString("icon"),
                            tab.getLong("lastUsed"),
                        )
                    },
                )
            }
        }

    override fun tabs_edc9_TabsBridgedEngine_sync_finished(ptr: Pointer, status: RustCallStatus) = call(status, Unit) { engine(ptr); Unit }

    override fun tabs_edc9_TabsBridgedEngine_sync_id(ptr: Pointer, status: RustCallStatus) =
        call(status, RustBuffer.ByValue()) { FfiConverterOptionalString.lower(engine(ptr).syncId) }

    override fun tabs_edc9_TabsBridgedEngine_sync_started(ptr: Pointer, status: RustCallStatus) = call(status, Unit) { engine(ptr); Unit }

    override fun tabs_edc9_TabsBridgedEngine_wipe(ptr: Pointer, status: RustCallStatus) =
        call(status, Unit) { engine(ptr).remoteClients.clear() }

    private fun resetSync(store: Store) {
        store.syncId = null
        store.lastSync = 0L
    }
}
