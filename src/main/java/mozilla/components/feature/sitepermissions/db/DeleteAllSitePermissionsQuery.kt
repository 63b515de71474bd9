/*
 * A reusable Room statement with no arguments that deletes every row of site_permissions.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.SharedSQLiteStatement

class DeleteAllSitePermissionsQuery(
  database: SitePermissionsDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM site_permissions"
}
