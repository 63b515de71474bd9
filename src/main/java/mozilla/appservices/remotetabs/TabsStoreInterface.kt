/*
 * Lists the operations TabsStore implements. Only reset and sync declare TabsApiException, and the
 * rest declare only InternalException. bridgedEngine hands back a separate TabsBridgedEngine
 * object.
 */
package mozilla.appservices.remotetabs

interface TabsStoreInterface {
    @Throws(InternalException::class)
    fun `bridgedEngine`(): TabsBridgedEngine
    @Throws(InternalException::class)
    fun `getAll`(): List<ClientRemoteTabs>
    @Throws(InternalException::class)
    fun `registerWithSyncManager`()
    @Throws(TabsApiException::class, InternalException::class)
    fun `reset`()
    @Throws(InternalException::class)
    fun `setLocalTabs`(`remoteTabs`: List<RemoteTabRecord>)
    @Throws(TabsApiException::class, InternalException::class)
    fun `sync`(`keyId`: String, `accessToken`: String, `syncKey`: String, `tokenserverUrl`: String, `localId`: String): String
}
