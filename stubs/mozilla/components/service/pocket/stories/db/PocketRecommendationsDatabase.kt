// Stands in for Android Components' service-pocket database declaration (not served); only its
// sponsored stories tables are in use.
package mozilla.components.service.pocket.stories.db

import androidx.room.RoomDatabase
import mozilla.components.service.pocket.spocs.db.SpocsDao

abstract class PocketRecommendationsDatabase : RoomDatabase() {
    abstract fun spocsDao(): SpocsDao
}
