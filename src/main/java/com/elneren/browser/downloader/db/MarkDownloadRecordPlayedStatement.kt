/*
 * Holds the reusable update that sets hasPlayed to 1 on rows matching a fileName, then a
 * fileFolder, placeholder.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class MarkDownloadRecordPlayedStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET hasPlayed = 1 WHERE fileName = ? AND fileFolder = ?"
}
