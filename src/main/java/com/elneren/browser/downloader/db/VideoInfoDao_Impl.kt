/*
 * Implements VideoInfoDao on Room by turning each call into SQL against video_info_table and
 * turning rows back into VideoInfo objects. The constructor builds the insert adapter and the
 * shared trim statement once, and every later call borrows them through the same RoomDatabase.
 * Both writes run through CoroutinesRoom.execute inside an explicit begin/commit/end transaction.
 * getVideoInfo is a one-shot cancellable read, while getAll returns a Flow that requeries whenever
 * Room reports that the table changed. Both reads look up columns by name, so they do not depend
 * on the column order that SELECT * returns.
 */
package com.elneren.browser.downloader.db

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class VideoInfoDao_Impl(
  __db: VideoInfoDatabase,
) : VideoInfoDao {
  /**
   * Every statement, transaction and query in this class goes through this database, and Room's
   * invalidation tracking on it drives the getAll Flow.
   */
  val __db: RoomDatabase

  /**
   * The INSERT OR REPLACE is compiled once and rebound for each entity, so repeated inserts reuse
   * one prepared statement.
   */
  val __insertionAdapterOfVideoInfo: EntityInsertionAdapter<VideoInfo>

  val __videoFormatConverter: VideoFormatConverter = VideoFormatConverter

  /**
   * acquire() hands out the compiled trim DELETE and release() must give it back; while it is not
   * returned, the next acquire compiles a fresh one.
   */
  val __preparedStmtOfShrinkDbSize: SharedSQLiteStatement
  /**
   * The adapter receives this before __preparedStmtOfShrinkDbSize is assigned, so nothing in the
   * adapter's constructor may rely on that field.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfVideoInfo = VideoInfoInsertionAdapter(this,__db)
    this.__preparedStmtOfShrinkDbSize = VideoInfoShrinkStatement(__db)
    // The clear statement is created but not kept.
    VideoInfoClearStatement(__db)
  }

  /**
   * Suspends while Room runs the callable off the caller's thread; the true flag asks for a
   * transactional context, and the explicit begin/end below makes the insert commit as one unit.
   */
  public override suspend fun insertVideoInfo(videoInfo: VideoInfo): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfVideoInfo.insert(videoInfo)
        // Without this mark, endTransaction rolls the insert back instead of committing it.
        __db.setTransactionSuccessful()
      } finally {
        // This runs even when insert throws, so the transaction is always closed; the exception
        // still reaches the suspended caller.
        __db.endTransaction()
      }
    }
  })

  /**
   * Trims the table with the shared DELETE on Room's transactional path, committing only if the
   * delete succeeds.
   */
  public override suspend fun shrinkDbSize(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction begins and released only after it ends,
      // so it stays owned for the whole write.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfShrinkDbSize.acquire()
      __db.beginTransaction()
      try {
        // Removes every row outside the 50 newest timestamps; the returned row count is discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Hands the statement back for reuse; skipping this would leave it marked in use, forcing
        // a recompile on the next trim.
        __preparedStmtOfShrinkDbSize.release(_stmt)
      }
    }
  })

  /**
   * Emits the whole table newest first, then emits again each time Room invalidates
   * video_info_table, for example after insertVideoInfo or shrinkDbSize commits.
   */
  public override fun getAll(): Flow<List<VideoInfo>> {
    val _sql: String = "SELECT * FROM video_info_table ORDER BY addTimestamp DESC"
    // The query has no arguments and is acquired once for the Flow's whole life, because the
    // callable below reruns it on every emission.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // false means no rerun is wrapped in a transaction; the table-name array is what Room watches
    // for invalidation.
    return createFlow(__db, false, arrayOf("video_info_table"), object : Callable<List<VideoInfo>>
        {
      public override fun call(): List<VideoInfo> {
        // false asks for no cursor copy, and the null signal means this read cannot be cancelled.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up once per query, outside the row loop; a missing column throws
          // instead of silently reading the wrong field.
          val _cursorIndexOfOriginUrl: Int = getColumnIndexOrThrow(_cursor, "originUrl")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfResolution: Int = getColumnIndexOrThrow(_cursor, "resolution")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor, "fileExtension")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
          val _cursorIndexOfVideoFormats: Int = getColumnIndexOrThrow(_cursor, "videoFormats")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor, "addTimestamp")
          val _cursorIndexOfExpireTime: Int = getColumnIndexOrThrow(_cursor, "expireTime")
          // The list is presized from the row count, and an empty table yields an empty list, not
          // null.
          val _result: MutableList<VideoInfo> = ArrayList<VideoInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: VideoInfo
            val _tmpOriginUrl: String?
            if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
              _tmpOriginUrl = null
            } else {
              _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpResolution: String?
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution)
            }
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfVideoFormats)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoFormats)
            }
            // The nullable JSON text is handed to the converter, and its possibly null result goes
            // into VideoInfo unchanged.
            val _tmpVideoFormats: List<VideoFormat>? = __videoFormatConverter.jsonToList(_tmp)
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpExpireTime: String?
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime)
            }
            // Every text column except videoFormats is asserted non-null here, so a row with NULL
            // in, say, title makes the whole query throw NullPointerException instead of emitting.
            _item = VideoInfo(_tmpOriginUrl!!, _tmpTitle!!, _tmpDescription!!, _tmpDuration, _tmpResolution!!,
                _tmpFileExtension!!, _tmpThumbnail!!, _tmpVideoFormats, _tmpAddTimestamp, _tmpExpireTime!!)
            _result.add(_item)
          }
          // This is the result of one emission; the cursor is closed in finally whether mapping
          // succeeds or throws.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The next emission reuses the statement, so it cannot be released after each call; it goes
      // back to Room's pool only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Looks up at most one entry by exact originUrl and returns null when no row matches.
   */
  public override suspend fun getVideoInfo(urlId: String): VideoInfo? {
    val _sql: String = "SELECT * FROM video_info_table WHERE originUrl = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (urlId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, urlId)
    }
    // Lets Room abort the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false makes this a plain read with no transaction; the coroutine suspends until the callable
    // returns.
    return execute(__db, false, _cancellationSignal, object : Callable<VideoInfo?> {
      public override fun call(): VideoInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfOriginUrl: Int = getColumnIndexOrThrow(_cursor, "originUrl")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfResolution: Int = getColumnIndexOrThrow(_cursor, "resolution")
          val _cursorIndexOfFileExtension: Int = getColumnIndexOrThrow(_cursor, "fileExtension")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
          val _cursorIndexOfVideoFormats: Int = getColumnIndexOrThrow(_cursor, "videoFormats")
          val _cursorIndexOfAddTimestamp: Int = getColumnIndexOrThrow(_cursor, "addTimestamp")
          val _cursorIndexOfExpireTime: Int = getColumnIndexOrThrow(_cursor, "expireTime")
          val _result: VideoInfo?
          if (_cursor.moveToFirst()) {
            val _tmpOriginUrl: String?
            if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
              _tmpOriginUrl = null
            } else {
              _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpResolution: String?
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution)
            }
            val _tmpFileExtension: String?
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension)
            }
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfVideoFormats)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoFormats)
            }
            val _tmpVideoFormats: List<VideoFormat>? = __videoFormatConverter.jsonToList(_tmp)
            val _tmpAddTimestamp: Long
            _tmpAddTimestamp = _cursor.getLong(_cursorIndexOfAddTimestamp)
            val _tmpExpireTime: String?
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime)
            }
            _result = VideoInfo(_tmpOriginUrl!!, _tmpTitle!!, _tmpDescription!!, _tmpDuration,
                _tmpResolution!!, _tmpFileExtension!!, _tmpThumbnail!!, _tmpVideoFormats, _tmpAddTimestamp,
                _tmpExpireTime!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, so unlike in getAll the statement goes back to the pool
          // right after the cursor closes.
          _statement.release()
        }
      }
    })
  }
}
