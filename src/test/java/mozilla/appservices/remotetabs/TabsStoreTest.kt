/*
 * Drives TabsStore and its bridged sync engine without a server. envelope builds one incoming
 * record whose payload is itself serialized JSON holding a single tab. The first test checks what
 * apply uploads, what getAll keeps and how the sync id resets the last sync time. The second
 * checks failure with no server and after destroy.
 */
package mozilla.appservices.remotetabs

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsStoreTest {
    private val localTab = RemoteTabRecord("Local", listOf("https://local.test/"), null, 10L)

    /**
     * The payload is a JSON string nested inside the record, not an object, so it is parsed twice
     * when read back.
     */
    private fun envelope(clientId: String, title: String) = JSONObject().put("id", clientId).put(
        "payload",
        JSONObject().put("id", clientId).put("clientName", "").put(
            "tabs",
            JSONArray().put(JSONObject().put("title", title).put("urlHistory", JSONArray().put("https://$clientId.test/")).put("icon", JSONObject.NULL).put("lastUsed", 5L)),
        ).toString(),
    ).toString()

    @Test
    fun storeKeepsLocalTabsAndTheRemoteTabsItSyncs() {
        val store = TabsStore("tabs.db")
        store.setLocalTabs(listOf(localTab))
        val engine = store.bridgedEngine()
        // Marks "me" as this device and names the client "phone"; the payload's empty clientName
        // is not what getAll shows.
        engine.prepareForSync("""{"local_client_id":"me","recent_clients":{"phone":{"device_name":"Phone"}}}""")
        engine.storeIncoming(listOf(envelope("phone", "Remote"), envelope("me", "Stale copy of mine")))

        // apply returns one outgoing record, and its payload carries the local tabs.
        val outgoing = JSONObject(JSONObject(engine.apply().single()).getString("payload"))
        assertEquals("Local", outgoing.getJSONArray("tabs").getJSONObject(0).getString("title"))
        // The incoming copy under this device's own id is left out, and the device name comes from
        // recent_clients.
        assertEquals(
            listOf(ClientRemoteTabs("phone", "Phone", listOf(RemoteTabRecord("Remote", listOf("https://phone.test/"), null, 5L)))),
            store.getAll(),
        )

        engine.setUploaded(42L, listOf("me"))
        assertEquals(42L, engine.lastSync())
        assertEquals("s1", engine.ensureCurrentSyncId("s1"))
        // Setting a new sync id clears the last sync time back to 0.
        assertEquals(0L, engine.lastSync())
    }

    @Test
    fun syncWithoutServerFailsAndDestroyedStoreRefusesCalls() {
        val store = TabsStore("tabs.db")
        // A fresh store has no sync id until one is set.
        assertNull(store.bridgedEngine().syncId())
        assertThrows(TabsApiException.SyncException::class.java) { store.sync("k", "t", "s", "http://127.0.0.1:1/", "me") }
        store.destroy()
        // After destroy, calls throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { store.getAll() }
    }
}
