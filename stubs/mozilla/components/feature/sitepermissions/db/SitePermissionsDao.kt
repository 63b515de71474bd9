// Stands in for Android Components' feature-sitepermissions DAO declaration (not served).
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource

/**
 * Has no Room annotations, unlike the library's DAO, which Room implements.
 */
interface SitePermissionsDao {
    fun insert(sitePermissions: SitePermissionsEntity): Long

    fun update(sitePermissions: SitePermissionsEntity)

    fun getSitePermissionsBy(origin: String?): SitePermissionsEntity?

    fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity>

    fun deleteSitePermissions(sitePermissions: SitePermissionsEntity)

    fun deleteAllSitePermissions()
}
