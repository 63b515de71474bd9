/*
 * Holds a reusable update that rewrites title, thumbnail, fileExtension and videoHeightSize for
 * every row with a given url, whatever its format.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class UpdateDownloadRecordInfoStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET title = ?, thumbnail = ?, fileExtension = ?, videoHeightSize = ? WHERE url = ?"
}
