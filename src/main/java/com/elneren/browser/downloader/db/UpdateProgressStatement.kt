/*
 * Holds the reusable update writing progress, then status, in slots one and two, ahead of the four
 * key slots url, formatId, videoHeightSize and abr.
 */
package com.elneren.browser.downloader.db

import androidx.room.SharedSQLiteStatement

public class UpdateProgressStatement(
  database: DownloadRecordDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE download_record_table SET progress = ?, status = ? WHERE url = ? AND formatId = ? AND videoHeightSize = ? AND abr = ?"
}
