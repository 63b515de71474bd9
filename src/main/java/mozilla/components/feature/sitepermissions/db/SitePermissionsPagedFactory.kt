package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery

/**
 * Makes a new data source over the same query each time the previous one is invalidated.
 */
class SitePermissionsPagedFactory(
  val dao: SitePermissionsDao_Impl,
  private val query: RoomSQLiteQuery,
) : DataSource.Factory<Int, SitePermissionsEntity>() {
  public override fun create(): SitePermissionsLimitOffsetDataSource =
      SitePermissionsLimitOffsetDataSource(this, dao.__db, query, "site_permissions")
}
