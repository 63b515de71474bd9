/*
 * Holds the reusable delete for rows matching url, formatId, videoHeightSize and abr, bound in
 * that order.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class DeleteDownloadRecordStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM download_record_table WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
}
