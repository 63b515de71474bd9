/*
 * Exercises the site-permissions DAO on an in-memory Room database. Rows are inserted, one is
 * replaced through update, the paged data source lists origins newest first, and single and bulk
 * deletes empty the table. The entity helper fixes every field except the origin, the fifth
 * argument and savedAt, so calls with equal arguments build equal rows for the comparisons and the
 * single delete.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.Room
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDatabaseTest {
    private fun entity(origin: String, camera: Status, savedAt: Long) = SitePermissionsEntity(
        origin, Status.NO_DECISION, Status.NO_DECISION, Status.NO_DECISION, camera, Status.NO_DECISION, Status.NO_DECISION,
        AutoplayStatus.BLOCKED, AutoplayStatus.ALLOWED, Status.NO_DECISION, Status.NO_DECISION, savedAt,
    )

    @Test
    fun permissionsAreStoredPagedNewestFirstAndDeleted() {
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SitePermissionsDatabase::class.java)
            .allowMainThreadQueries().build().sitePermissionsDao()
        dao.insert(entity("https://a.test", Status.BLOCKED, 1L))
        dao.insert(entity("https://b.test", Status.NO_DECISION, 2L))
        dao.update(entity("https://b.test", Status.ALLOWED, 3L))
        assertEquals(entity("https://b.test", Status.ALLOWED, 3L), dao.getSitePermissionsBy("https://b.test"))

        val source = dao.getSitePermissionsPaged().create() as SitePermissionsLimitOffsetDataSource
        // b.test comes before a.test because the update set its savedAt to 3, while a.test is
        // still at 1.
        assertEquals(listOf("https://b.test", "https://a.test"), source.loadRange(0, 10).map { it.origin })

        dao.deleteSitePermissions(entity("https://a.test", Status.BLOCKED, 1L))
        assertNull(dao.getSitePermissionsBy("https://a.test"))
        dao.deleteAllSitePermissions()
        // The source was made before both deletes but still answers from the current table, so its
        // count drops to 0.
        assertEquals(0, source.countItems())
    }
}
