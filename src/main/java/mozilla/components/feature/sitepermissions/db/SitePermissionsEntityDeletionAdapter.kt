/*
 * Deletes the site permission row whose origin equals the origin of the given entity.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class SitePermissionsEntityDeletionAdapter(
  database: SitePermissionsDatabase,
) : EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(database) {
  protected override fun createQuery(): String = "DELETE FROM `site_permissions` WHERE `origin` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity):
      Unit {
    val origin = entity.origin
    // A null origin is bound as SQL NULL. Since origin = NULL is never true in SQL, that delete
    // matches no row.
    if (origin == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, origin)
    }
  }
}
