/*
 * Holds the reusable update that adds one to pauseCount inside SQLite for rows matching url,
 * formatId, videoHeightSize and abr.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class UpdatePauseCountStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET pauseCount = pauseCount + 1 WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
}
