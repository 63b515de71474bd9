/*
 * Stores sponsored entries and their impressions in an in-memory PocketRecommendationsDatabase,
 * then checks how replacing and deleting entries treats them. The helper varies only the id.
 */
package mozilla.components.service.pocket.spocs.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import mozilla.components.service.pocket.stories.db.PocketRecommendationsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpocsDaoTest {
    private fun spoc(id: Int) = SpocEntity(id, "https://spoc.test/$id", "Spoc $id", null, "Sponsor", null, null, 1, 10, 5, 3600)

    @Test
    fun spocsAndImpressionsAreStoredAndCleared() = runBlocking {
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PocketRecommendationsDatabase::class.java)
            .build().spocsDao()
        dao.insertSpocs(listOf(spoc(1), spoc(2)))
        dao.recordImpressions(arrayListOf(spoc(1), spoc(2)))
        dao.recordImpression(2, 100L)
        val impressions = dao.getSpocsImpressions()
        // The batch call records one impression for each of ids 1 and 2, and the single call adds
        // a second for id 2, giving 1, 2, 2. Each of the three gets its own impression id.
        assertEquals(listOf(1, 2, 2), impressions.map { it.spocId })
        assertEquals(3, impressions.map { it.impressionId }.distinct().size)

        // Entry 1 is dropped, 2 is kept and 3 is added.
        dao.cleanOldAndInsertNewSpocs(arrayListOf(spoc(2), spoc(3)))
        assertEquals(listOf(2, 3), dao.getAllSpocs().map { it.id }.sorted())

        dao.deleteAllSpocs()
        // Deleting every entry also removed all impressions, including those recorded for id 2.
        assertEquals(emptyList<SpocImpressionEntity>(), dao.getSpocsImpressions())
    }
}
