/*
 * Checks the pinned-site DAO on an in-memory Room database, and JUnit builds a new instance, so a
 * new empty database, for each test. One test covers insert, update and delete, and the other
 * shows a batch insert failing as a whole.
 */
package mozilla.components.feature.top.sites.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopSiteDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TopSiteDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.pinnedSiteDao()

    @Test
    fun pinnedSitesAreStoredUpdatedAndDeleted() {
        val sites = arrayListOf(PinnedSiteEntity(title = "A", url = "https://a.test"), PinnedSiteEntity(title = "B", url = "https://b.test"))
        val ids = dao.insertAllPinnedSites(sites)
        // The returned ids also land in the entities' id fields, so the copy below keeps the row's
        // key and updates that row.
        assertEquals(ids, sites.map { it.id })

        dao.updatePinnedSite(sites[0].copy(title = "A2"))
        dao.deletePinnedSite(sites[1])

        val stored = dao.getPinnedSites()
        assertEquals(listOf("A2"), stored.map { it.title })
        assertEquals(ids[0], stored[0].id)
    }

    @Test
    fun failedInsertKeepsNoneOfTheBatch() {
        val first = PinnedSiteEntity(title = "A", url = "https://a.test")
        dao.insertPinnedSite(first.copy(id = 7))
        val batch = arrayListOf(PinnedSiteEntity(title = "B", url = "https://b.test"), first.copy(id = 7))
        // B is new but the second entry repeats id 7, so the insert fails and B is not kept
        // either.
        assertTrue(runCatching { dao.insertAllPinnedSites(batch) }.isFailure)
        assertEquals(listOf("A"), dao.getPinnedSites().map { it.title })
    }
}
