/*
 * Binds a DownloadRecord to a whole-row update that the DAO's update path runs through handle
 * inside a transaction. The first eighteen placeholders rewrite every column from the record, and
 * the last four pick the target row by that same record's url, formatId, videoHeightSize and abr.
 * Because both halves come from one object, the key columns are written back with their own
 * values, so changing a key takes a delete and an insert instead.
 */
package com.elneren.browser.downloader.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.elneren.browser.downloader.vo.DownloadRecord

public class DownloadRecordUpdateAdapter(
  database: DownloadRecordDatabase,
) : EntityDeletionOrUpdateAdapter<DownloadRecord>(database) {
  /**
   * OR ABORT makes a constraint violation fail this statement, undo its change and raise an
   * exception; a record whose key matches no row updates nothing and raises nothing.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `download_record_table` SET `url` = ?,`title` = ?,`thumbnail` = ?,`addTimestamp` = ?,`progress` = ?,`status` = ?,`formatId` = ?,`videoHeightSize` = ?,`abr` = ?,`fileExtension` = ?,`processId` = ?,`isFromIntent` = ?,`pauseCount` = ?,`downloadFrom` = ?,`duration` = ?,`fileFolder` = ?,`fileName` = ?,`hasPlayed` = ? WHERE `url` = ? AND `formatId` = ? AND `videoHeightSize` = ? AND `abr` = ?"

  /**
   * Slots 1 to 18 follow the SET list in order, numbered exactly as in the insertion adapter.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: DownloadRecord) {
    val url: String? = entity.url
    if (url == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, url)
    }
    val title: String? = entity.title
    if (title == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, title)
    }
    val thumbnail: String? = entity.thumbnail
    if (thumbnail == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, thumbnail)
    }
    statement.bindLong(4, entity.addTimestamp)
    statement.bindDouble(5, entity.progress.toDouble())
    statement.bindLong(6, entity.status.toLong())
    val formatId: String? = entity.formatId
    if (formatId == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, formatId)
    }
    val videoHeightSize: String? = entity.videoHeightSize
    if (videoHeightSize == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, videoHeightSize)
    }
    statement.bindLong(9, entity.abr.toLong())
    val fileExtension: String? = entity.fileExtension
    if (fileExtension == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, fileExtension)
    }
    val processId: String? = entity.processId
    if (processId == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, processId)
    }
    statement.bindLong(12, (if (entity.isFromIntent) 1 else 0).toLong())
    statement.bindLong(13, entity.pauseCount.toLong())
    val downloadFrom: String? = entity.downloadFrom
    if (downloadFrom == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, downloadFrom)
    }
    statement.bindLong(15, entity.duration.toLong())
    val fileFolder: String? = entity.fileFolder
    if (fileFolder == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, fileFolder)
    }
    val fileName: String? = entity.fileName
    if (fileName == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, fileName)
    }
    statement.bindLong(18, (if (entity.hasPlayed) 1 else 0).toLong())
    // Slots 19 to 22 feed the WHERE clause by rereading the key fields bound above; for a record
    // with formatId "f", slots 7 and 20 both receive "f".
    val keyUrl: String? = entity.url
    if (keyUrl == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, keyUrl)
    }
    val keyFormatId: String? = entity.formatId
    if (keyFormatId == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, keyFormatId)
    }
    val keyVideoHeightSize: String? = entity.videoHeightSize
    if (keyVideoHeightSize == null) {
      statement.bindNull(21)
    } else {
      statement.bindString(21, keyVideoHeightSize)
    }
    statement.bindLong(22, entity.abr.toLong())
  }
}
