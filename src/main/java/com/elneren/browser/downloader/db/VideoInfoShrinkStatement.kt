/*
 * Holds the reusable DELETE that the DAO's shrinkDbSize runs to trim video_info_table.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

// Keeps only the 50 most recently added entries.
internal class VideoInfoShrinkStatement(database: VideoInfoDatabase) : SharedSQLiteStatement(database) {
  /**
   * Rows are kept by timestamp value, so ties keep extra rows: if 51 rows share one timestamp, all
   * 51 survive.
   */
  protected override fun createQuery(): String =
      "DELETE FROM video_info_table WHERE addTimestamp NOT IN (SELECT addTimestamp FROM video_info_table ORDER BY addTimestamp DESC LIMIT 50)"
}
