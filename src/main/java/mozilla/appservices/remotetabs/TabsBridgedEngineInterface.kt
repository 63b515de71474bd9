/*
 * Declares the operations a bridged tabs sync engine offers: sync ID and last-sync timestamp
 * handling, sync start and finish hooks, storing incoming envelopes, apply, recording uploads,
 * reset and wipe. Every method is declared to throw TabsApiException or InternalException, and
 * nothing here enforces an order of calls.
 */
package mozilla.appservices.remotetabs

interface TabsBridgedEngineInterface {
    
    @Throws(TabsApiException::class, InternalException::class)
    fun apply(): List<String>
    @Throws(TabsApiException::class, InternalException::class)
    fun ensureCurrentSyncId(newSyncId: String): String
    @Throws(TabsApiException::class, InternalException::class)
    fun lastSync(): Long
    @Throws(TabsApiException::class, InternalException::class)
    fun prepareForSync(clientData: String)
    @Throws(TabsApiException::class, InternalException::class)
    fun reset()
    @Throws(TabsApiException::class, InternalException::class)
    fun resetSyncId(): String
    @Throws(TabsApiException::class, InternalException::class)
    fun setLastSync(lastSync: Long)
    @Throws(TabsApiException::class, InternalException::class)
    fun setUploaded(newTimestamp: Long, uploadedIds: List<String>)
    /**
     * Incoming records arrive as JSON text, one envelope per list element.
     */
    @Throws(TabsApiException::class, InternalException::class)
    fun storeIncoming(incomingEnvelopesAsJson: List<String>)
    @Throws(TabsApiException::class, InternalException::class)
    fun syncFinished()
    @Throws(TabsApiException::class, InternalException::class)
    fun syncId(): String?
    @Throws(TabsApiException::class, InternalException::class)
    fun syncStarted()
    @Throws(TabsApiException::class, InternalException::class)
    fun wipe()
    
}
