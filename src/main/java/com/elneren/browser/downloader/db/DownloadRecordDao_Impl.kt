/*
 * Implements the download-record DAO over Room by binding SQL against download_record_table by
 * hand. Writes go through the insertion and update adapters or through the shared prepared
 * statements built in init, each of which is acquired, bound, run inside a transaction and
 * released. Suspend writers run that work through CoroutinesRoom.execute, while updateProgress,
 * updateProgressId and markDownloadRecordBePlayed block the calling thread. Reads either return a
 * Flow from CoroutinesRoom.createFlow that re-runs its query whenever the table changes, or run
 * once for getRecord and isUrlDownloading. Most row-level calls pick a record by url, formatId,
 * videoHeightSize and an int bound to the abr column, in that order in the SQL.
 */
package com.elneren.browser.downloader.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.elneren.browser.downloader.vo.DownloadRecord
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class DownloadRecordDao_Impl(
  __db: DownloadRecordDatabase
) : DownloadRecordDao {
  /**
   * Kept as the base RoomDatabase type; every method uses it for transactions, queries and
   * coroutine dispatch.
   */
  val __db: RoomDatabase
  /**
   * Compiles its insert once and reuses it for each insertDownload call.
   */
  val __insertionAdapterOfDownloadRecord: DownloadRecordInsertionAdapter
  val __updateAdapterOfDownloadRecord: DownloadRecordUpdateAdapter
  /**
   * Each SharedSQLiteStatement field caches one compiled statement that its method borrows with
   * acquire and returns with release; while it is borrowed, a concurrent acquire gets a freshly
   * compiled copy instead of sharing the bindings.
   */
  val __preparedStmtOfUpdateProgress: UpdateProgressStatement
  val __preparedStmtOfUpdateStatus: UpdateStatusStatement
  val __preparedStmtOfUpdatePauseCount: UpdatePauseCountStatement
  val __preparedStmtOfUpdateProgressId: UpdateProcessIdStatement
  val __preparedStmtOfMarkDownloadRecordBePlayed: MarkDownloadRecordPlayedStatement
  val __preparedStmtOfDelete: DeleteDownloadRecordStatement
  /**
   * The statement wrappers compile no SQL here; each compiles on its first acquire, so building
   * the DAO stays cheap.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfDownloadRecord = DownloadRecordInsertionAdapter(__db)
    this.__updateAdapterOfDownloadRecord = DownloadRecordUpdateAdapter(__db)
    // Created but never kept.
    UpdateDownloadRecordInfoStatement(__db)
    this.__preparedStmtOfUpdateProgress = UpdateProgressStatement(__db)
    this.__preparedStmtOfUpdateStatus = UpdateStatusStatement(__db)
    this.__preparedStmtOfUpdatePauseCount = UpdatePauseCountStatement(__db)
    this.__preparedStmtOfUpdateProgressId = UpdateProcessIdStatement(__db)
    this.__preparedStmtOfMarkDownloadRecordBePlayed = MarkDownloadRecordPlayedStatement(__db)
    this.__preparedStmtOfDelete = DeleteDownloadRecordStatement(__db)
    // Created but never kept.
    DeleteAllDownloadRecordsStatement(__db)
  }

  /**
   * With inTransaction true, execute moves the work onto Room's transaction dispatcher, or runs it
   * in place when the caller is already inside an open transaction. Returns the SQLite row id of
   * the written row; because the insert is OR REPLACE, a colliding record replaces the old row
   * instead of failing.
   */
  override suspend fun insertDownload(record: DownloadRecord): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    override fun call(): Long {
      // The explicit transaction ties the insert to its commit; if insertAndReturnId throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfDownloadRecord.insertAndReturnId(record)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites all columns of the row whose four key fields equal the record's; when no row matches,
   * nothing changes and no error is raised.
   */
  override suspend fun update(record: DownloadRecord) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          // handle binds the record into the update adapter's statement and runs it; the
          // affected-row count it returns is not used here.
          __updateAdapterOfDownloadRecord.handle(record)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Sets status only, leaving progress and the other columns as they were. The parameters arrive
   * key-first, but status goes into slot 1 because UpdateStatusStatement puts its SET placeholder
   * before the WHERE ones.
   */
  override suspend fun updateStatus(
    urlId: String,
    formatId: String,
    videoHeightSize: String,
    asr: Int,
    status: Int
  ) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        // Acquire happens inside call, on the executor thread, so the shared statement is held
        // only while this write runs.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
        _stmt.bindLong(1, status.toLong())
        if (urlId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindString(2, urlId)
        }
        if (formatId == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindString(3, formatId)
        }
        if (videoHeightSize == null) {
          _stmt.bindNull(4)
        } else {
          _stmt.bindString(4, videoHeightSize)
        }
        // asr fills slot 5, the abr comparison; for example asr 128 binds as the long 128.
        _stmt.bindLong(5, asr.toLong())
        // Binding happens before the transaction opens, so only executeUpdateDelete runs inside
        // it.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Releasing inside finally, after endTransaction, returns the statement to its cache
          // even when the update throws; without it every later acquire would compile a new
          // statement.
          __preparedStmtOfUpdateStatus.release(_stmt)
        }
      }
    })
  }

  /**
   * Increments pauseCount inside SQL rather than reading and writing it back, so each call adds
   * exactly one to each matching row: a row at 2 becomes 3. Rows that do not match all four keys
   * are left alone.
   */
  override suspend fun updatePauseCount(
    urlId: String,
    formatId: String,
    videoHeightSize: String,
    asr: Int
  ) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePauseCount.acquire()
        if (urlId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindString(1, urlId)
        }
        if (formatId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindString(2, formatId)
        }
        if (videoHeightSize == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindString(3, videoHeightSize)
        }
        // No value precedes the keys in this statement, so url starts at slot 1 and asr lands in
        // slot 4.
        _stmt.bindLong(4, asr.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfUpdatePauseCount.release(_stmt)
        }
      }
    })
  }

  /**
   * Blocking write for a worker thread: it does not suspend, and Room's beginTransaction rejects
   * the main thread unless the database allows main-thread queries. Progress and status are
   * written by one statement, so a Flow reader never sees one updated without the other, and each
   * call overwrites status as well as progress.
   */
  override fun updateProgress(
    urlId: String,
    formatId: String,
    videoHeightSize: String,
    asr: Int,
    progress: Float,
    status: Int
  ) {
    // Throws when the caller is inside a suspending Room transaction, which this blocking path
    // cannot join.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgress.acquire()
    // Float progress is widened to Double for binding, so 0.75f binds as 0.75. Slot order,
    // progress, then status, then the four keys, mirrors the SQL in UpdateProgressStatement.
    _stmt.bindDouble(1, progress.toDouble())
    _stmt.bindLong(2, status.toLong())
    if (urlId == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, urlId)
    }
    if (formatId == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindString(4, formatId)
    }
    if (videoHeightSize == null) {
      _stmt.bindNull(5)
    } else {
      _stmt.bindString(5, videoHeightSize)
    }
    _stmt.bindLong(6, asr.toLong())
    // This transaction opens on the caller's own thread, which holds the database's write lock
    // until endTransaction.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateProgress.release(_stmt)
    }
  }

  /**
   * Stores pid as processId on the keyed rows. The Kotlin parameters start with asr, yet asr is
   * bound last into slot 5, so callers passing arguments by position must follow this signature,
   * not the SQL order.
   */
  override fun updateProgressId(
    asr: Int,
    urlId: String,
    formatId: String,
    videoHeightSize: String,
    pid: String
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgressId.acquire()
    // pid fills slot 1 of UpdateProcessIdStatement, ahead of the four key slots.
    _stmt.bindString(1, pid)
    if (urlId == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, urlId)
    }
    if (formatId == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, formatId)
    }
    if (videoHeightSize == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindString(4, videoHeightSize)
    }
    _stmt.bindLong(5, asr.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateProgressId.release(_stmt)
    }
  }

  /**
   * Sets hasPlayed to 1 on every row whose fileName and fileFolder both match, which may be
   * several rows or none. Matching rows then drop out of the next agetAllUnplayedMedia emission.
   */
  override fun markDownloadRecordBePlayed(fileName: String, fileFolder: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkDownloadRecordBePlayed.acquire()
    if (fileName == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, fileName)
    }
    if (fileFolder == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, fileFolder)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfMarkDownloadRecordBePlayed.release(_stmt)
    }
  }

  /**
   * Removes the rows matching all four keys inside a transaction; deleting an absent record
   * changes nothing and raises nothing. Every Flow here re-queries afterwards because the table
   * was written.
   */
  override suspend fun delete(
    urlId: String,
    formatId: String,
    videoHeightSize: String,
    asr: Int
  ) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        if (urlId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindString(1, urlId)
        }
        if (formatId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindString(2, formatId)
        }
        if (videoHeightSize == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindString(3, videoHeightSize)
        }
        // As in updatePauseCount, the keys start at slot 1 and asr takes slot 4.
        _stmt.bindLong(4, asr.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDelete.release(_stmt)
        }
      }
    })
  }

  /**
   * Emits the rows with status 1 and hasPlayed 0, newest addTimestamp first.
   */
  override fun agetAllUnplayedMedia(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE status == 1 AND hasPlayed == 0 ORDER BY addTimestamp DESC"
    // The query takes no arguments, so it is acquired with zero bind slots and reused for every
    // emission of the Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createFlow watches download_record_table and runs call again after each committed write to
    // it, emitting a fresh list each time; false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        // Runs without a cancellation signal; the cursor stays open until the list is built and is
        // closed in finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per run, before the loop, so the column
          // order of SELECT * need not match the entity; a missing column throws at once.
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          // Presized to the row count; an empty table gives an empty list, not null.
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            // Numeric columns are read without null checks; the cursor returns 0 for a NULL there,
            // so a NULL addTimestamp reads as 0.
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            // Integer flags become Booleans by a nonzero test: 0 is false, and 1 or any other
            // value is true.
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            // Every text column is asserted non-null here, so a single NULL in url, title or any
            // other text column throws NullPointerException and fails the whole query, not just
            // that row.
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the cursor even when mapping throws, for example on a NULL
          // text column.
          _cursor.close()
        }
      }

      // The query object is reused across emissions, so it cannot be released after one run; it
      // returns to Room's pool only when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the rows whose fileFolder or fileName is the empty string, in no set order since the
   * query has no ORDER BY. A NULL in those columns does not equal the empty string in SQL, so such
   * rows are not selected.
   */
  override fun getAllNeedMigrate(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE fileFolder == \'\' OR fileName == \'\'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        // Rows are mapped exactly as in agetAllUnplayedMedia, with the same non-null assertions on
        // every text column.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released on collection, for the same reason as in the other Flow queries.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the rows whose videoHeightSize equals 0, newest first; for non-NULL values this is the
   * complement of getAllVideoRecords, so each such row shows up in exactly one of the two.
   */
  override fun getAllAudioRecords(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE videoHeightSize = 0 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the rows whose videoHeightSize is not 0, newest first, whatever their status.
   */
  override fun getAllVideoRecords(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE videoHeightSize != 0 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Narrows getAllVideoRecords to status 1, the same status agetAllUnplayedMedia requires, still
   * newest first.
   */
  override fun getAllPlayableVideoRecords(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE videoHeightSize != 0 AND status = 1 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the number of rows with status 0, 4 or 5, re-counted after each write to the table.
   */
  override fun isAnyFileDownloadingCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM download_record_table WHERE status IN (0,4,5)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<Int> {
      public override fun call(): Int {
        // COUNT(*) with no GROUP BY always yields one row, so the null and empty branches below
        // only guard the read; either way the result falls back to 0.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result ?: 0
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Every row, newest first.
   */
  override fun getAll(): Flow<List<DownloadRecord>> {
    // The ORDER BY has no second key, so rows with equal addTimestamp come back in whatever order
    // SQLite picks.
    val _sql: String = "SELECT * FROM download_record_table ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every row whose status is anything but 1, newest first: the statuses 0, 4 and 5 counted
   * by isAnyFileDownloadingCount plus any other value except 1.
   */
  override fun getAllDownloading(): Flow<List<DownloadRecord>> {
    val _sql: String = "SELECT * FROM download_record_table WHERE status != 1 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<List<DownloadRecord>> {
      public override fun call(): List<DownloadRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          val _result: MutableList<DownloadRecord> = ArrayList<DownloadRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadRecord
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            _item = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits a single count, not rows: the rows whose videoHeightSize is not 0 and whose status is
   * not 1, re-counted after each write and 0 when the value is missing.
   */
  override fun getAllDownloadingVideo(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM download_record_table WHERE videoHeightSize != 0 AND status != 1 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result ?: 0
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counterpart of getAllDownloadingVideo for videoHeightSize 0; for non-NULL videoHeightSize the
   * two counts add up to the rows whose status is not 1.
   */
  override fun getAllDownloadingAudio(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM download_record_table WHERE videoHeightSize == 0 AND status != 1 ORDER BY addTimestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("download_record_table"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result ?: 0
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot lookup by the four key fields that returns the first matching row, or null when none
   * match. Unlike the Flow queries, it does not pick up later changes.
   */
  override suspend fun getRecord(
    url: String,
    formatId: String,
    videoHeightSize: String,
    asr: Int
  ): DownloadRecord? {
    val _sql: String = "SELECT * FROM download_record_table WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
    // Four bind slots, filled here on the caller's thread before execution is dispatched.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    if (url == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, url)
    }
    if (formatId == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, formatId)
    }
    if (videoHeightSize == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, videoHeightSize)
    }
    // asr fills slot 4, the abr comparison.
    _statement.bindLong(4, asr.toLong())
    // The signal lets CoroutinesRoom.execute cancel the running SQLite query when the calling
    // coroutine is cancelled; false means no transaction is opened.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DownloadRecord?>
        {
      public override fun call(): DownloadRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor,
              "thumbnail")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "addTimestamp")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfFormatId: Int = getColumnIndexOrThrow(_cursor, "formatId")
          val _cursorIndexOfVideoHeightSize: Int = getColumnIndexOrThrow(_cursor,
              "videoHeightSize")
          val _cursorIndexOfAbr: Int = getColumnIndexOrThrow(_cursor, "abr")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor,
              "fileExtension")
          val _cursorIndexOfProcessId: Int = getColumnIndexOrThrow(_cursor, "processId")
          val _cursorIndexOfIsFromIntent: Int = getColumnIndexOrThrow(_cursor,
              "isFromIntent")
          val _cursorIndexOfPauseCount: Int = getColumnIndexOrThrow(_cursor, "pauseCount")
          val _cursorIndexOfDownloadFrom: Int = getColumnIndexOrThrow(_cursor,
              "downloadFrom")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfFileFolder: Int = getColumnIndexOrThrow(_cursor, "fileFolder")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "hasPlayed")
          // Only the first row is read; if several rows share the key, the rest are ignored.
          val _result: DownloadRecord?
          if (_cursor.moveToFirst()) {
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
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpProgress: Float
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpFormatId: String?
            if (_cursor.isNull(_cursorIndexOfFormatId)) {
              _tmpFormatId = null
            } else {
              _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId)
            }
            val _tmpVideoHeightSize: String?
            if (_cursor.isNull(_cursorIndexOfVideoHeightSize)) {
              _tmpVideoHeightSize = null
            } else {
              _tmpVideoHeightSize = _cursor.getString(_cursorIndexOfVideoHeightSize)
            }
            val _tmpAbr: Int
            _tmpAbr = _cursor.getInt(_cursorIndexOfAbr)
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpProcessId: String?
            if (_cursor.isNull(_cursorIndexOfProcessId)) {
              _tmpProcessId = null
            } else {
              _tmpProcessId = _cursor.getString(_cursorIndexOfProcessId)
            }
            val _tmpIsFromIntent: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFromIntent)
            _tmpIsFromIntent = _tmp != 0
            val _tmpPauseCount: Int
            _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount)
            val _tmpDownloadFrom: String?
            if (_cursor.isNull(_cursorIndexOfDownloadFrom)) {
              _tmpDownloadFrom = null
            } else {
              _tmpDownloadFrom = _cursor.getString(_cursorIndexOfDownloadFrom)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpFileFolder: String?
            if (_cursor.isNull(_cursorIndexOfFileFolder)) {
              _tmpFileFolder = null
            } else {
              _tmpFileFolder = _cursor.getString(_cursorIndexOfFileFolder)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpHasPlayed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
            _tmpHasPlayed = _tmp_1 != 0
            // The same non-null assertions as the Flow mappers apply, so a stored NULL text field
            // makes this lookup throw rather than return null.
            _result = DownloadRecord(_tmpUrl!!,_tmpTitle!!,_tmpThumbnail!!,_tmpAddTimestamp,_tmpProgress,_tmpStatus,_tmpFormatId!!,_tmpVideoHeightSize!!,_tmpAbr,_tmpFileExtension!!,_tmpProcessId!!,_tmpIsFromIntent,_tmpPauseCount,_tmpDownloadFrom!!,_tmpDuration,_tmpFileFolder!!,_tmpFileName!!,_tmpHasPlayed)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after its single use, unlike the Flow queries, which keep their
          // statement until collection.
          _statement.release()
        }
      }
    })
  }

  /**
   * Counts the rows for urlId with status 0, 4 or 5 across all formats and sizes, so a url with
   * two active formats returns 2, and 0 when none is active.
   */
  override suspend fun isUrlDownloading(urlId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM download_record_table WHERE url = ? AND status IN (0,4,5)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (urlId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, urlId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result ?: 0
        } finally {
          _cursor.close()
          // Released in finally once the single count has been read.
          _statement.release()
        }
      }
    })
  }
}
