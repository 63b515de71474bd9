/*
 * Supplies a reusable Room statement that deletes every row of video_info_table.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

internal class VideoInfoClearStatement(database: VideoInfoDatabase) : SharedSQLiteStatement(database) {
  protected override fun createQuery(): String = "DELETE FROM video_info_table"
}
