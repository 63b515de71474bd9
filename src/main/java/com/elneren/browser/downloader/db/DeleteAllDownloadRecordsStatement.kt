/*
 * Holds the reusable SQL statement that deletes every row of download_record_table in one
 * execution.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class DeleteAllDownloadRecordsStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM download_record_table"
}
