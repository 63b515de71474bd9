/*
 * Feeds paged lists of site_permissions rows. Room's LimitOffsetDataSource runs the stored query
 * one window at a time with LIMIT and OFFSET and passes each window's cursor to convertRows. The
 * constructor passes false for running in a transaction and true for registering the table
 * observer immediately, so writes to the named tables invalidate the source.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import mozilla.components.support.room.CursorUtil
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * The tables vararg names the tables whose changes invalidate already loaded pages.
 */
class SitePermissionsLimitOffsetDataSource(
  private val factory: SitePermissionsPagedFactory,
  database: RoomDatabase,
  sqLiteQuery: RoomSQLiteQuery,
  vararg tables: String,
) : LimitOffsetDataSource<SitePermissionsEntity>(database, sqLiteQuery, false, true, *tables) {
  /**
   * Turns every row of one page's cursor into an entity. Column indexes are resolved once per page
   * instead of once per row.
   */
  public override fun convertRows(cursor: Cursor): List<SitePermissionsEntity> {
    val _cursorIndexOfOrigin: Int = CursorUtil.getColumnIndexOrThrow(cursor, "origin")
    val _cursorIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(cursor, "location")
    val _cursorIndexOfNotification: Int = CursorUtil.getColumnIndexOrThrow(cursor, "notification")
    val _cursorIndexOfMicrophone: Int = CursorUtil.getColumnIndexOrThrow(cursor, "microphone")
    val _cursorIndexOfCamera: Int = CursorUtil.getColumnIndexOrThrow(cursor, "camera")
    val _cursorIndexOfBluetooth: Int = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth")
    val _cursorIndexOfLocalStorage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "local_storage")
    val _cursorIndexOfAutoplayAudible: Int = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_audible")
    val _cursorIndexOfAutoplayInaudible: Int = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_inaudible")
    val _cursorIndexOfMediaKeySystemAccess: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "media_key_system_access")
    val _cursorIndexOfCrossOriginStorageAccess: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "cross_origin_storage_access")
    val _cursorIndexOfSavedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "saved_at")
    // The capacity comes from the cursor's row count, so the list does not grow while it is
    // filled.
    val _result: MutableList<SitePermissionsEntity> =
        ArrayList<SitePermissionsEntity>(cursor.getCount())
    // moveToNext starts from the position before the first row, so each row is read exactly once;
    // an empty page exits at once and returns an empty list.
    while(cursor.moveToNext()) {
      val _item: SitePermissionsEntity
      // A NULL origin stays null in the entity instead of failing inside getString.
      val _tmpOrigin: String?
      if (cursor.isNull(_cursorIndexOfOrigin)) {
        _tmpOrigin = null
      } else {
        _tmpOrigin = cursor.getString(_cursorIndexOfOrigin)
      }
      val _tmp: Int
      _tmp = cursor.getInt(_cursorIndexOfLocation)
      // Decoding goes through the converter held by the DAO reached through factory.dao, so paged
      // rows match those from getSitePermissionsBy.
      val _tmpLocation: Status
       = factory.dao.__statusConverter.toStatus(_tmp)
      val _tmp_1: Int
      _tmp_1 = cursor.getInt(_cursorIndexOfNotification)
      val _tmpNotification: Status
       = factory.dao.__statusConverter.toStatus(_tmp_1)
      val _tmp_2: Int
      _tmp_2 = cursor.getInt(_cursorIndexOfMicrophone)
      val _tmpMicrophone: Status
       = factory.dao.__statusConverter.toStatus(_tmp_2)
      val _tmp_3: Int
      _tmp_3 = cursor.getInt(_cursorIndexOfCamera)
      val _tmpCamera: Status
       = factory.dao.__statusConverter.toStatus(_tmp_3)
      val _tmp_4: Int
      _tmp_4 = cursor.getInt(_cursorIndexOfBluetooth)
      val _tmpBluetooth: Status
       = factory.dao.__statusConverter.toStatus(_tmp_4)
      val _tmp_5: Int
      _tmp_5 = cursor.getInt(_cursorIndexOfLocalStorage)
      val _tmpLocalStorage: Status
       = factory.dao.__statusConverter.toStatus(_tmp_5)
      val _tmp_6: Int
      _tmp_6 = cursor.getInt(_cursorIndexOfAutoplayAudible)
      // The autoplay columns decode with toAutoplayStatus, because they were written from the enum
      // id and not through toInt.
      val _tmpAutoplayAudible: AutoplayStatus
       = factory.dao.__statusConverter.toAutoplayStatus(_tmp_6)
      val _tmp_7: Int
      _tmp_7 = cursor.getInt(_cursorIndexOfAutoplayInaudible)
      val _tmpAutoplayInaudible: AutoplayStatus
       = factory.dao.__statusConverter.toAutoplayStatus(_tmp_7)
      val _tmp_8: Int
      _tmp_8 = cursor.getInt(_cursorIndexOfMediaKeySystemAccess)
      val _tmpMediaKeySystemAccess: Status
       = factory.dao.__statusConverter.toStatus(_tmp_8)
      val _tmp_9: Int
      _tmp_9 = cursor.getInt(_cursorIndexOfCrossOriginStorageAccess)
      val _tmpCrossOriginStorageAccess: Status
       = factory.dao.__statusConverter.toStatus(_tmp_9)
      val _tmpSavedAt: Long
      _tmpSavedAt = cursor.getLong(_cursorIndexOfSavedAt)
      // The positional arguments follow the same order as the single-row read in the DAO; a new
      // column must be added to both places.
      _item = SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt)
      _result.add(_item)
    }
    return _result
  }
}
