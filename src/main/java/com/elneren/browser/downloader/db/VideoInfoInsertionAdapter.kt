/*
 * Binds one VideoInfo's fields to the table's INSERT OR REPLACE statement for each insertVideoInfo
 * call.
 */
package com.elneren.browser.downloader.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import kotlin.reflect.typeOf

internal class VideoInfoInsertionAdapter(
  private val dao: VideoInfoDao_Impl,
  database: VideoInfoDatabase,
) : EntityInsertionAdapter<VideoInfo>(database) {
  /**
   * A row that clashes with an existing key is replaced rather than rejected, so reinserting an
   * entry overwrites its stored fields.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `video_info_table` (`originUrl`,`title`,`description`,`duration`,`resolution`,`fileExtension`,`thumbnail`,`videoFormats`,`addTimestamp`,`expireTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholders are 1-based and follow the column list in createQuery, so reordering the columns
   * means renumbering every bind below.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: VideoInfo) {
    if (entity.originUrl == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.originUrl)
    }
    if (entity.title == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.title)
    }
    if (entity.description == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.description)
    }
    // SQLite binds integers as 64-bit, so the Int duration is widened, while addTimestamp is
    // already a Long.
    statement.bindLong(4, entity.duration.toLong())
    if (entity.resolution == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.resolution)
    }
    if (entity.fileExtension == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.fileExtension)
    }
    if (entity.thumbnail == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.thumbnail)
    }
    // Formats are stored as a JSON array.
    val _tmp: String = Json.encodeToString(
        Json.serializersModule.serializer(typeOf<List<VideoFormat>?>()), entity.videoFormats)
    // Encoding a null list with the nullable serializer yields the text null, so this column
    // always receives a string and never SQL NULL.
    statement.bindString(8, _tmp)
    statement.bindLong(9, entity.addTimestamp)
    if (entity.expireTime == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.expireTime)
    }
  }
}
