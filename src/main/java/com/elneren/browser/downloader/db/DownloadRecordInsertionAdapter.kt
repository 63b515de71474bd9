/*
 * Turns a DownloadRecord into the eighteen parameters of one insert statement, which Room's
 * EntityInsertionAdapter compiles once and reuses. The adapter acquires the statement, calls bind,
 * executes it and releases it without clearing old bindings, so bind must fill every placeholder
 * on each call or the previous record's values would remain.
 */
package com.elneren.browser.downloader.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.elneren.browser.downloader.vo.DownloadRecord

public class DownloadRecordInsertionAdapter(
  database: DownloadRecordDatabase,
) : EntityInsertionAdapter<DownloadRecord>(database) {
  /**
   * OR REPLACE means a record that collides with an existing row on a uniqueness constraint
   * deletes that row and takes its place, so re-inserting a colliding record overwrites it instead
   * of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `download_record_table` (`url`,`title`,`thumbnail`,`addTimestamp`,`progress`,`status`,`formatId`,`videoHeightSize`,`abr`,`fileExtension`,`processId`,`isFromIntent`,`pauseCount`,`downloadFrom`,`duration`,`fileFolder`,`fileName`,`hasPlayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder numbers follow the column list one for one, from url at 1 to hasPlayed at 18;
   * reordering either side shifts values into the wrong columns without any error.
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
    // progress is widened from Float to Double because SQLite binds 64-bit reals; for example
    // 0.25f binds as 0.25.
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
    // Booleans are stored as 1 or 0; the DAO's readers turn any nonzero value back into true.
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
  }
}
