/*
 * Room database with DownloadRecord as its only entity at schema version 1, handing out its DAO
 * through DownloadRecordDao().
 */
package com.elneren.browser.downloader.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.elneren.browser.downloader.vo.DownloadRecord

@Database(entities = [DownloadRecord::class], version = 1, exportSchema = true)
abstract class DownloadRecordDatabase : RoomDatabase() {
    abstract fun DownloadRecordDao(): DownloadRecordDao
}
