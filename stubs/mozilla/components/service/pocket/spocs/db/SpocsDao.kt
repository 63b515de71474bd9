// Stands in for Android Components' service-pocket sponsored stories DAO declaration (not served).
package mozilla.components.service.pocket.spocs.db

interface SpocsDao {
    /**
     * Keeps only [spocs]: stored stories missing from it are deleted, the others replaced.
     */
    suspend fun cleanOldAndInsertNewSpocs(spocs: ArrayList<SpocEntity>) {
        val newIds = spocs.map { it.id }
        deleteSpocs(ArrayList(getAllSpocs().filterNot { it.id in newIds }))
        insertSpocs(spocs)
    }

    suspend fun insertSpocs(stories: List<SpocEntity>)

    suspend fun deleteSpocs(stories: ArrayList<SpocEntity>)

    suspend fun deleteAllSpocs()

    suspend fun getAllSpocs(): List<SpocEntity>

    suspend fun recordImpressions(stories: ArrayList<SpocEntity>) {
        val now = System.currentTimeMillis() / 1000
        stories.forEach { recordImpression(it.id, now) }
    }

    suspend fun recordImpression(targetSpocId: Int, targetImpressionDateInSeconds: Long)

    suspend fun getSpocsImpressions(): List<SpocImpressionEntity>
}
