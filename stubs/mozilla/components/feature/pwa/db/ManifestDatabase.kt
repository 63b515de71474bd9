// Stands in for Android Components' feature-pwa database declaration (not served).
package mozilla.components.feature.pwa.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ManifestDatabase : RoomDatabase() {
    abstract fun manifestDao(): ManifestDao

    companion object {
        @Volatile
        private var instance: ManifestDatabase? = null

        /**
         * No migrations are added here, unlike Android Components' database.
         */
        @Synchronized
        fun get(context: Context): ManifestDatabase = instance
            ?: Room.databaseBuilder(context, ManifestDatabase::class.java, "manifests").build().also { instance = it }
    }
}
