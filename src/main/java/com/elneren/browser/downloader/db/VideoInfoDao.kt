/*
 * Room access to VideoInfo rows, looked up by originUrl, with REPLACE inserts and a trim that
 * keeps the newest rows.
 */
package com.elneren.browser.downloader.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elneren.browser.downloader.vo.VideoInfo

import kotlinx.coroutines.flow.Flow

@Dao
interface VideoInfoDao {
    @Query("SELECT * FROM video_info_table WHERE originUrl = :urlId")
    suspend fun getVideoInfo(urlId: String): VideoInfo?

    @Query("SELECT * FROM video_info_table ORDER BY addTimestamp DESC")
    fun getAll(): Flow<List<VideoInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = VideoInfo::class)
    suspend fun insertVideoInfo(videoInfo: VideoInfo)

    /**
     * Rows whose addTimestamp ties with one of the 50 newest also survive, so more than 50 can
     * remain.
     */
    @Query("DELETE FROM video_info_table WHERE addTimestamp NOT IN (SELECT addTimestamp FROM video_info_table ORDER BY addTimestamp DESC LIMIT 50)")
    suspend fun shrinkDbSize()
}
