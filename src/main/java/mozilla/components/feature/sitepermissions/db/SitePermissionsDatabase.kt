/*
 * Room database with one table of SitePermissionsEntity rows at schema version 8, whose column
 * types go through StatusConverter, plus a volatile slot for sharing one instance.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [SitePermissionsEntity::class],
    version = 8,
)
@TypeConverters(StatusConverter::class)
abstract class SitePermissionsDatabase : RoomDatabase() {
    abstract fun sitePermissionsDao(): SitePermissionsDao

    companion object {
        @Volatile
        var instance: SitePermissionsDatabase? = null
    }
}
