/*
 * Runs the site_permissions DAO operations on a Room database, using adapters and a shared
 * statement that the init block builds once. Each write begins a transaction and marks it
 * successful only after the adapter or statement returns, so an exception skips that step and
 * endTransaction rolls the work back. The single-row read binds the origin into a pooled
 * RoomSQLiteQuery, maps the first cursor row to a SitePermissionsEntity through __statusConverter,
 * and closes the cursor and releases the query in finally. The paged read hands this DAO and an
 * unreleased query to SitePermissionsPagedFactory, whose data source converts its rows with the
 * same converter.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import mozilla.components.support.room.CursorUtil
import mozilla.components.support.room.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

class SitePermissionsDao_Impl(
  __db: SitePermissionsDatabase,
) : SitePermissionsDao {
  /**
   * Held as RoomDatabase so that the transaction and assertion calls below work on the base type,
   * while the constructor still requires a SitePermissionsDatabase.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfSitePermissionsEntity:
      EntityInsertionAdapter<SitePermissionsEntity>

  val __deletionAdapterOfSitePermissionsEntity:
      EntityDeletionOrUpdateAdapter<SitePermissionsEntity>

  val __updateAdapterOfSitePermissionsEntity: EntityDeletionOrUpdateAdapter<SitePermissionsEntity>

  /**
   * One pooled DELETE statement; acquire and release must be paired on every path so that the
   * statement can be reused.
   */
  val __preparedStmtOfDeleteAllSitePermissions: SharedSQLiteStatement

  /**
   * The adapters receive the constructor parameter directly, so they do not depend on the order in
   * which these fields are assigned.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSitePermissionsEntity = SitePermissionsEntityInsertionAdapter(__db)
    this.__deletionAdapterOfSitePermissionsEntity = SitePermissionsEntityDeletionAdapter(__db)
    this.__updateAdapterOfSitePermissionsEntity = SitePermissionsEntityUpdateAdapter(__db)
    this.__preparedStmtOfDeleteAllSitePermissions = DeleteAllSitePermissionsQuery(__db)
  }

  /**
   * Public so that SitePermissionsLimitOffsetDataSource can reach it through factory.dao and
   * decode paged rows the same way as getSitePermissionsBy.
   */
  val __statusConverter: StatusConverter = StatusConverter()

  /**
   * Returns the id that Room reports for the new row; because the SQL is INSERT OR ABORT, a
   * constraint conflict throws instead of replacing the row.
   */
  public override fun insert(sitePermissions: SitePermissionsEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfSitePermissionsEntity.insertAndReturnId(sitePermissions)
      // This runs only if the insert did not throw; otherwise endTransaction in finally discards
      // the write.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteSitePermissions(sitePermissions: SitePermissionsEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfSitePermissionsEntity.handle(sitePermissions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(sitePermissions: SitePermissionsEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The update adapter matches rows on the entity's own origin, so an entity whose origin has
      // no row changes nothing and raises no error.
      __updateAdapterOfSitePermissionsEntity.handle(sitePermissions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAllSitePermissions(): Unit {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired outside the try block but released in finally after
    // endTransaction, so it returns to the pool even when the delete fails.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSitePermissions.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAllSitePermissions.release(_stmt)
    }
  }

  public override fun getSitePermissionsBy(origin: String?): SitePermissionsEntity? {
    val _sql: String = "SELECT * FROM site_permissions where origin =? LIMIT 1"
    // Reserves one bind slot for the origin; released in finally together with the cursor.
    val _statementArgs: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null origin is bound as SQL NULL, and "origin = NULL" is never true in SQL, so this case
    // yields no row and the method returns null.
    if (origin == null) {
      _statementArgs.bindNull(_argIndex)
    } else {
      _statementArgs.bindString(_argIndex, origin)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statementArgs, false, null)
    try {
      // Columns are looked up by name, so their order under SELECT * does not matter.
      val _cursorIndexOfOrigin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "origin")
      val _cursorIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfNotification: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notification")
      val _cursorIndexOfMicrophone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone")
      val _cursorIndexOfCamera: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "camera")
      val _cursorIndexOfBluetooth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth")
      val _cursorIndexOfLocalStorage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage")
      val _cursorIndexOfAutoplayAudible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_audible")
      val _cursorIndexOfAutoplayInaudible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_inaudible")
      val _cursorIndexOfMediaKeySystemAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "media_key_system_access")
      val _cursorIndexOfCrossOriginStorageAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "cross_origin_storage_access")
      val _cursorIndexOfSavedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at")
      val _result: SitePermissionsEntity?
      if (_cursor.moveToFirst()) {
        val _tmpOrigin: String?
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin)
        }
        // Each permission column is stored as an integer; the Status columns go through toStatus
        // and the two autoplay columns through toAutoplayStatus.
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfLocation)
        val _tmpLocation: Status
         = __statusConverter.toStatus(_tmp)
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotification)
        val _tmpNotification: Status
         = __statusConverter.toStatus(_tmp_1)
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfMicrophone)
        val _tmpMicrophone: Status
         = __statusConverter.toStatus(_tmp_2)
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfCamera)
        val _tmpCamera: Status
         = __statusConverter.toStatus(_tmp_3)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfBluetooth)
        val _tmpBluetooth: Status
         = __statusConverter.toStatus(_tmp_4)
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocalStorage)
        val _tmpLocalStorage: Status
         = __statusConverter.toStatus(_tmp_5)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfAutoplayAudible)
        val _tmpAutoplayAudible: AutoplayStatus
         = __statusConverter.toAutoplayStatus(_tmp_6)
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfAutoplayInaudible)
        val _tmpAutoplayInaudible: AutoplayStatus
         = __statusConverter.toAutoplayStatus(_tmp_7)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfMediaKeySystemAccess)
        val _tmpMediaKeySystemAccess: Status
         = __statusConverter.toStatus(_tmp_8)
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfCrossOriginStorageAccess)
        val _tmpCrossOriginStorageAccess: Status
         = __statusConverter.toStatus(_tmp_9)
        val _tmpSavedAt: Long
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt)
        // The argument order must match the SitePermissionsEntity constructor, since every value
        // here is passed by position.
        _result = SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statementArgs.release()
    }
  }

  public override fun getSitePermissionsPaged(): SitePermissionsPagedFactory {
    // Newest entries come first: a row with saved_at 200 is listed before one with saved_at 100.
    val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The query is not released here, because the factory and its data source keep using it for
    // every page.
    return SitePermissionsPagedFactory(this, _statement)
  }
}
