/*
 * Holds the reusable update writing status into slot one, then matching url, formatId,
 * videoHeightSize and abr in slots two to five.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class UpdateStatusStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET status = ? WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
}
