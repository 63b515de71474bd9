/*
 * Runs the update-attempt DAO against an in-memory Room database: two writes for one add-on id
 * leave only the second row, and deleting by that id makes the lookup return null.
 */
package mozilla.components.feature.addons.update.db

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateAttemptsDatabaseTest {
    @Test
    fun attemptIsReplacedPerAddonAndDeleted() {
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UpdateAttemptsDatabase::class.java)
            .allowMainThreadQueries().build().updateAttemptDao()
        dao.insertOrUpdate(UpdateAttemptEntity("addon", 1L, 0))
        // This uses the same id as above, so it replaces the first row instead of adding one, and
        // the read below sees only these values.
        dao.insertOrUpdate(UpdateAttemptEntity("addon", 2L, 3, "failed", "trace"))
        assertEquals(UpdateAttemptEntity("addon", 2L, 3, "failed", "trace"), dao.getUpdateAttemptFor("addon"))

        dao.deleteUpdateAttempt("addon")
        assertNull(dao.getUpdateAttemptFor("addon"))
    }
}
