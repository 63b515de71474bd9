/*
 * Reads saved site permissions from a Room database shared through
 * `SitePermissionsDatabase.instance`, and maps each stored row to a `SitePermissions` value. The
 * database and its DAO are opened lazily on the first lookup.
 */
package org.mozilla.fenix.components

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase

/**
 * The site permissions saved on disk; private browsing saves none.
 */
class PermissionStorage(private val context: Context) {
    /**
     * Locks on `SitePermissionsDatabase` so that concurrent first lookups here reuse one stored
     * instance instead of each building a database.
     */
    private val dao by lazy {
        synchronized(SitePermissionsDatabase) {
            SitePermissionsDatabase.instance ?: Room.databaseBuilder(
                context, SitePermissionsDatabase::class.java, "site_permissions_database",
            ).build().also { SitePermissionsDatabase.instance = it }
        }.sitePermissionsDao()
    }

    /**
     * Private lookups return null without touching the disk. Otherwise the query runs on the IO
     * dispatcher, and an origin with no saved row also yields null.
     */
    suspend fun findSitePermissionsBy(origin: String, private: Boolean): SitePermissions? =
        if (private) null else withContext(Dispatchers.IO) {
            dao.getSitePermissionsBy(origin)?.run {
                SitePermissions(
                    origin, location, notification, microphone, camera, bluetooth, localStorage,
                    autoplayAudible, autoplayInaudible, mediaKeySystemAccess, crossOriginStorageAccess, savedAt,
                )
            }
        }
}
