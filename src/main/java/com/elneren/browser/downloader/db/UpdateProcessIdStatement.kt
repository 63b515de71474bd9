/*
 * Holds the reusable update that writes processId, bound first, on rows keyed by url, formatId,
 * videoHeightSize and abr.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class UpdateProcessIdStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET processId = ? WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
}
