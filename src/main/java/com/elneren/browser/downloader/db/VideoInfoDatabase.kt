/*
 * Declares the Room database that holds the VideoInfo table at schema version 1, registers
 * VideoFormatConverter and exposes the DAO.
 */
package com.elneren.browser.downloader.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.elneren.browser.downloader.vo.VideoInfo

@Database(
        entities = [VideoInfo::class],
        version = 1,
        exportSchema = false
)
@TypeConverters(
        VideoFormatConverter::class,
)
abstract class VideoInfoDatabase : RoomDatabase() {
  abstract fun VideoInfoDao(): VideoInfoDao
}
