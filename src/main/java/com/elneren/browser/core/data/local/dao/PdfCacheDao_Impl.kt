/*
 * Implements PdfCacheDao by hand against the pdf_cache table. Insert binds an entity's fields into
 * a prepared INSERT OR REPLACE and runs it inside a transaction through CoroutinesRoom. Both
 * queries bind their arguments, find the columns by name, map each row to a PdfCacheEntity, and
 * then close the cursor and release the pooled statement. The md5 lookup runs on the caller's
 * thread, while the full listing runs through CoroutinesRoom with a cancellation signal. The init
 * block must set both fields before any method is used.
 */
package com.elneren.browser.core.data.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.entities.PdfCacheEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PdfCacheDao_Impl(
  __db: AppDatabase
) : PdfCacheDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert, so the SQL is prepared a single time.
   */
  private val __insertionAdapterOfPdfCacheEntity: EntityInsertionAdapter<PdfCacheEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfPdfCacheEntity = object : EntityInsertionAdapter<PdfCacheEntity>(__db)
        {
      // OR REPLACE makes a row with a conflicting key overwrite the existing one, which matches
      // OnConflictStrategy.REPLACE on the interface.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pdf_cache` (`md5`,`source_file_name`,`source_uri`,`created_date`,`last_opened_date`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order in createQuery: md5=1,
      // source_file_name=2, source_uri=3, created_date=4, last_opened_date=5. A null string is
      // bound as SQL NULL instead of text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PdfCacheEntity) {
        if (entity.md5 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.md5)
        }

        if (entity.sourceFileName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.sourceFileName)
        }

        if (entity.sourceUri == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.sourceUri)
        }

        // The two dates are non-null Longs, so they are bound with no null check.
        statement.bindLong(4, entity.createdDate)

        statement.bindLong(5, entity.lastOpenedDate)
      }
    }
    object : EntityDeletionOrUpdateAdapter<PdfCacheEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `pdf_cache` WHERE `md5` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PdfCacheEntity) {
        if (entity.md5 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.md5)
        }
      }
    }
  }

  /**
   * Passing true tells CoroutinesRoom the block is a write transaction. The body still opens its
   * own transaction so that the row is committed only when the insert returns normally.
   */
  override suspend fun insert(pdfCacheEntity: PdfCacheEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPdfCacheEntity.insert(pdfCacheEntity)
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction runs in finally; if the insert threw before setTransactionSuccessful, the
        // transaction is rolled back.
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking lookup that returns the first matching row or null.
   */
  override fun query(md5: String?): PdfCacheEntity? {
    val _sql: String = "SELECT * FROM pdf_cache WHERE md5 = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    // A null md5 is bound as NULL. In SQL, md5 = NULL is never true, so a null argument finds no
    // row and the method returns null.
    if (md5 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, md5)
    }
    // Refuses to run while a suspending transaction is active, because this call blocks the thread
    // it is on.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Columns are found by name, not by their position in SELECT *, and a missing column throws
      // before any row is read.
      val _cursorIndexOfMd5: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "md5")
      val _cursorIndexOfSourceFileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "source_file_name")
      val _cursorIndexOfSourceUri: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "source_uri")
      val _cursorIndexOfCreatedDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date")
      val _cursorIndexOfLastOpenedDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "last_opened_date")
      val _result: PdfCacheEntity?
      if (_cursor.moveToFirst()) {
        val _tmpMd5: String?
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5)
        }
        val _tmpSourceFileName: String?
        if (_cursor.isNull(_cursorIndexOfSourceFileName)) {
          _tmpSourceFileName = null
        } else {
          _tmpSourceFileName = _cursor.getString(_cursorIndexOfSourceFileName)
        }
        val _tmpSourceUri: String?
        if (_cursor.isNull(_cursorIndexOfSourceUri)) {
          _tmpSourceUri = null
        } else {
          _tmpSourceUri = _cursor.getString(_cursorIndexOfSourceUri)
        }
        val _tmpCreatedDate: Long
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
        val _tmpLastOpenedDate: Long
        _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate)
        _result = PdfCacheEntity(_tmpMd5, _tmpSourceFileName, _tmpSourceUri, _tmpCreatedDate,
            _tmpLastOpenedDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on both success and failure. Closing the cursor and releasing the statement returns
      // the query acquired above to Room's pool, so it must not be used after this point.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Listing that suspends. Passing false means no transaction is opened, and cancelling the
   * coroutine signals the running query to stop.
   */
  override suspend fun query(): List<PdfCacheEntity> {
    val _sql: String = "SELECT * FROM pdf_cache"
    // Zero arguments, since this SQL has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PdfCacheEntity>>
        {
      public override fun call(): List<PdfCacheEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMd5: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "md5")
          val _cursorIndexOfSourceFileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "source_file_name")
          val _cursorIndexOfSourceUri: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "source_uri")
          val _cursorIndexOfCreatedDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "created_date")
          val _cursorIndexOfLastOpenedDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "last_opened_date")
          // The list is sized to the row count. An empty table gives an empty list, never null.
          val _result: MutableList<PdfCacheEntity> = ArrayList<PdfCacheEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            val _item: PdfCacheEntity
            val _tmpMd5: String?
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5)
            }
            val _tmpSourceFileName: String?
            if (_cursor.isNull(_cursorIndexOfSourceFileName)) {
              _tmpSourceFileName = null
            } else {
              _tmpSourceFileName = _cursor.getString(_cursorIndexOfSourceFileName)
            }
            val _tmpSourceUri: String?
            if (_cursor.isNull(_cursorIndexOfSourceUri)) {
              _tmpSourceUri = null
            } else {
              _tmpSourceUri = _cursor.getString(_cursorIndexOfSourceUri)
            }
            val _tmpCreatedDate: Long
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            val _tmpLastOpenedDate: Long
            _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate)
            _item = PdfCacheEntity(_tmpMd5, _tmpSourceFileName, _tmpSourceUri, _tmpCreatedDate,
                _tmpLastOpenedDate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released inside call, after the cursor closes, because the query runs
          // only when CoroutinesRoom invokes this callable.
          _statement.release()
        }
      }
    })
  }
}
