/*
 * Writes one SitePermissionsEntity as a new site_permissions row. Room's EntityInsertionAdapter
 * compiles the SQL from createQuery and calls bind for each insert, so bind index n must always
 * fill the nth placeholder in the column list.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class SitePermissionsEntityInsertionAdapter(
  database: SitePermissionsDatabase,
) : EntityInsertionAdapter<SitePermissionsEntity>(database) {
  /**
   * OR ABORT makes a constraint conflict throw and undo this statement, rather than overwrite an
   * existing row.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement,
      entity: SitePermissionsEntity): Unit {
    val origin = entity.origin
    // A null origin is stored as NULL instead of failing on bindString.
    if (origin == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, origin)
    }
    val _tmp: Int
    _tmp = StatusConverter.toInt(entity.location)
    statement.bindLong(2, _tmp.toLong())
    val _tmp_1: Int
    _tmp_1 = StatusConverter.toInt(entity.notification)
    statement.bindLong(3, _tmp_1.toLong())
    val _tmp_2: Int
    _tmp_2 = StatusConverter.toInt(entity.microphone)
    statement.bindLong(4, _tmp_2.toLong())
    val _tmp_3: Int
    _tmp_3 = StatusConverter.toInt(entity.camera)
    statement.bindLong(5, _tmp_3.toLong())
    val _tmp_4: Int
    _tmp_4 = StatusConverter.toInt(entity.bluetooth)
    statement.bindLong(6, _tmp_4.toLong())
    val _tmp_5: Int
    _tmp_5 = StatusConverter.toInt(entity.localStorage)
    statement.bindLong(7, _tmp_5.toLong())
    // The autoplay values are bound from their id field rather than through StatusConverter.toInt;
    // the reader decodes them with toAutoplayStatus, so the two encodings must agree.
    statement.bindLong(8, entity.autoplayAudible.id.toLong())
    statement.bindLong(9, entity.autoplayInaudible.id.toLong())
    val _tmp_6: Int
    _tmp_6 = StatusConverter.toInt(entity.mediaKeySystemAccess)
    statement.bindLong(10, _tmp_6.toLong())
    val _tmp_7: Int
    _tmp_7 = StatusConverter.toInt(entity.crossOriginStorageAccess)
    statement.bindLong(11, _tmp_7.toLong())
    // savedAt is already a Long and is bound without conversion.
    statement.bindLong(12, entity.savedAt)
  }
}
