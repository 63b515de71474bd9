/*
 * Reads and writes sponsored-content rows in `spocs` and their impression rows in
 * `spocs_impressions` through a Room database. The insert, delete and shared statements are built
 * once in `init` and reused. Each write goes through `CoroutinesRoom.execute` and is wrapped in an
 * explicit begin/commit/end transaction. Each read builds a one-shot query and maps its cursor
 * rows to entities. The two composite operations run the interface's default bodies under
 * `withTransaction`, so the single-step writes they call join one outer transaction.
 */
package mozilla.components.service.pocket.spocs.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import mozilla.components.support.room.CursorUtil
import mozilla.components.support.room.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import mozilla.components.service.pocket.stories.db.PocketRecommendationsDatabase

@Suppress("TooManyFunctions", "UnusedPrivateMember")
internal class SpocsDao_Impl(
  __db: PocketRecommendationsDatabase,
) : SpocsDao {
  /**
   * Holds the constructor's database as a plain `RoomDatabase`. Every adapter and shared statement
   * below is bound to this same instance in `init`.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so an entity whose id is already stored overwrites that whole row
   * instead of failing on the key.
   */
  private val __insertionAdapterOfSpocEntity: EntityInsertionAdapter<SpocEntity>

  /**
   * Matches rows by `id` alone, so the other fields of the passed entity play no part in which row
   * is removed.
   */
  private val __deletionAdapterOfSpocEntity: EntityDeletionOrUpdateAdapter<SpocEntity>

  /**
   * Shared statement that is reused across calls. Every `acquire` must be paired with `release`,
   * which `recordImpression` does in its `finally` block.
   */
  private val __preparedStmtOfRecordImpression: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllSpocs: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfSpocEntity = object : EntityInsertionAdapter<SpocEntity>(__db) {
      // The `?` positions follow this column list, so the bind indices 1 to 11 below must keep the
      // same order.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `spocs` (`id`,`url`,`title`,`imageUrl`,`sponsor`,`clickShim`,`impressionShim`,`priority`,`lifetimeCapCount`,`flightCapCount`,`flightCapPeriod`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: SpocEntity) {
        // The Int id is widened for `bindLong`, so id 42 is bound as 42L.
        statement.bindLong(1, entity.id.toLong())
        // Each nullable text field is bound as SQL NULL when absent, which is why `getAllSpocs`
        // checks `isNull` before reading these columns.
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        if (entity.imageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.imageUrl)
        }
        if (entity.sponsor == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.sponsor)
        }
        if (entity.clickShim == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.clickShim)
        }
        if (entity.impressionShim == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.impressionShim)
        }
        // The four count and priority fields are non-null Ints and are bound directly as longs.
        statement.bindLong(8, entity.priority.toLong())
        statement.bindLong(9, entity.lifetimeCapCount.toLong())
        statement.bindLong(10, entity.flightCapCount.toLong())
        statement.bindLong(11, entity.flightCapPeriod.toLong())
      }
    }
    this.__deletionAdapterOfSpocEntity = object : EntityDeletionOrUpdateAdapter<SpocEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `spocs` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: SpocEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__preparedStmtOfRecordImpression = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String =
            "INSERT OR REPLACE INTO `spocs_impressions` (`spocId`,`impressionDateInSeconds`) VALUES (?,?)"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllSpocs = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // Has no WHERE clause, so it empties the whole `spocs` table. The impressions table is not
        // touched.
        val _query: String = "DELETE FROM spocs"
        return _query
      }
    }
  }

  /**
   * `true` asks Room to run this as a transaction. The explicit transaction inside makes the whole
   * list one unit: if one row throws, `endTransaction` runs without `setTransactionSuccessful` and
   * every row is rolled back.
   */
  override suspend fun insertSpocs(stories: List<SpocEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSpocEntity.insert(stories)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteSpocs(stories: ArrayList<SpocEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // Deletes each entity by id. An id with no stored row simply affects zero rows and raises
        // no error.
        __deletionAdapterOfSpocEntity.handleMultiple(stories)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  // Runs the interface's default implementation inside a single transaction.
  override suspend fun cleanOldAndInsertNewSpocs(spocs: ArrayList<SpocEntity>) = __db.withTransaction {
      super@SpocsDao_Impl.cleanOldAndInsertNewSpocs(spocs)
  }

  override suspend fun recordImpression(targetSpocId: Int, targetImpressionDateInSeconds: Long): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      // The statement is acquired and bound before the transaction begins, but it executes inside
      // it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRecordImpression.acquire()
      _stmt.bindLong(1, targetSpocId.toLong())
      _stmt.bindLong(2, targetImpressionDateInSeconds)
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release comes after `endTransaction` in `finally`, so the shared statement is returned
        // even when the insert throws.
        __preparedStmtOfRecordImpression.release(_stmt)
      }
    }
  })

  // Runs the interface's default implementation inside a single transaction.
  override suspend fun recordImpressions(stories: ArrayList<SpocEntity>) = __db.withTransaction {
      super@SpocsDao_Impl.recordImpressions(stories)
  }

  override suspend fun deleteAllSpocs(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSpocs.acquire()
      __db.beginTransaction()
      try {
        // The count of deleted rows is discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllSpocs.release(_stmt)
      }
    }
  })

  override suspend fun getAllSpocs(): List<SpocEntity> {
    val _sql: String = "SELECT * FROM spocs"
    // The query has no `?` placeholders, hence zero bind arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to `execute` so that cancelling the calling coroutine can abort the running query.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // `false` means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SpocEntity>> {
      override fun call(): List<SpocEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are resolved by name once, before the loop, so a renamed or absent
          // column throws here instead of misreading rows.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfSponsor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor")
          val _cursorIndexOfClickShim: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickShim")
          val _cursorIndexOfImpressionShim: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "impressionShim")
          val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfLifetimeCapCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "lifetimeCapCount")
          val _cursorIndexOfFlightCapCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "flightCapCount")
          val _cursorIndexOfFlightCapPeriod: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "flightCapPeriod")
          // Presized to the cursor's row count, so an empty table yields an empty list without
          // growth.
          val _result: MutableList<SpocEntity> = ArrayList<SpocEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SpocEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpSponsor: String?
            if (_cursor.isNull(_cursorIndexOfSponsor)) {
              _tmpSponsor = null
            } else {
              _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor)
            }
            val _tmpClickShim: String?
            if (_cursor.isNull(_cursorIndexOfClickShim)) {
              _tmpClickShim = null
            } else {
              _tmpClickShim = _cursor.getString(_cursorIndexOfClickShim)
            }
            val _tmpImpressionShim: String?
            if (_cursor.isNull(_cursorIndexOfImpressionShim)) {
              _tmpImpressionShim = null
            } else {
              _tmpImpressionShim = _cursor.getString(_cursorIndexOfImpressionShim)
            }
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            val _tmpLifetimeCapCount: Int
            _tmpLifetimeCapCount = _cursor.getInt(_cursorIndexOfLifetimeCapCount)
            val _tmpFlightCapCount: Int
            _tmpFlightCapCount = _cursor.getInt(_cursorIndexOfFlightCapCount)
            val _tmpFlightCapPeriod: Int
            _tmpFlightCapPeriod = _cursor.getInt(_cursorIndexOfFlightCapPeriod)
            // Arguments are passed by position, so this order must match `SpocEntity`'s
            // constructor parameters.
            _item = SpocEntity(_tmpId,_tmpUrl,_tmpTitle,_tmpImageUrl,_tmpSponsor,_tmpClickShim,_tmpImpressionShim,_tmpPriority,_tmpLifetimeCapCount,_tmpFlightCapCount,_tmpFlightCapPeriod)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  override suspend fun getSpocsImpressions(): List<SpocImpressionEntity> {
    val _sql: String = "SELECT * FROM spocs_impressions"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<SpocImpressionEntity>> {
      override fun call(): List<SpocImpressionEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Each impression row is read in full, so one spoc with three recorded impressions
          // yields three entities with the same spocId.
          val _cursorIndexOfSpocId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "spocId")
          val _cursorIndexOfImpressionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "impressionId")
          val _cursorIndexOfImpressionDateInSeconds: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "impressionDateInSeconds")
          val _result: MutableList<SpocImpressionEntity> =
              ArrayList<SpocImpressionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SpocImpressionEntity
            val _tmpSpocId: Int
            _tmpSpocId = _cursor.getInt(_cursorIndexOfSpocId)
            // The entity is built from `spocId` alone. `impressionId` and
            // `impressionDateInSeconds` are assigned afterwards, so they must stay mutable
            // properties.
            _item = SpocImpressionEntity(_tmpSpocId)
            val _tmpImpressionId: Int
            _tmpImpressionId = _cursor.getInt(_cursorIndexOfImpressionId)
            _item.impressionId = _tmpImpressionId
            // The date is read as a Long, matching the Long bound by `recordImpression`.
            _item.impressionDateInSeconds = _cursor.getLong(_cursorIndexOfImpressionDateInSeconds)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
