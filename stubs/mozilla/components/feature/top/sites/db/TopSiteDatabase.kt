// Stands in for Android Components' feature-top-sites database declaration (not served).
package mozilla.components.feature.top.sites.db

import androidx.room.RoomDatabase

abstract class TopSiteDatabase : RoomDatabase() {
    abstract fun pinnedSiteDao(): PinnedSiteDao
}
