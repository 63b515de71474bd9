/*
 * Room queries over download_record_table. A record is addressed by url, formatId, videoHeightSize
 * and abr together. A videoHeightSize of 0 separates audio rows from video rows. Status 1 is the
 * state the playable and unplayed queries require, and statuses 0, 4 and 5 count as downloading.
 * Flow queries emit again after writes to the table.
 */
package com.elneren.browser.downloader.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elneren.browser.downloader.vo.DownloadRecord

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadRecordDao {

    @Query("SELECT * FROM download_record_table ORDER BY addTimestamp DESC")
    fun getAll(): Flow<List<DownloadRecord>>

    /**
     * Counts video rows in any status except 1, which is a wider set than the 0, 4, 5 used by
     * isAnyFileDownloadingCount.
     */
    @Query("SELECT COUNT(*) FROM download_record_table WHERE videoHeightSize != 0 AND status != 1 ORDER BY addTimestamp DESC")
    fun getAllDownloadingVideo(): Flow<Int>

    @Query("SELECT COUNT(*) FROM download_record_table WHERE videoHeightSize == 0 AND status != 1 ORDER BY addTimestamp DESC")
    fun getAllDownloadingAudio(): Flow<Int>

    @Query("SELECT * FROM download_record_table WHERE status != 1 ORDER BY addTimestamp DESC")
    fun getAllDownloading(): Flow<List<DownloadRecord>>

    //未播放的已下载媒体
    @Query("SELECT * FROM download_record_table WHERE status == 1 AND hasPlayed == 0 ORDER BY addTimestamp DESC")
    fun agetAllUnplayedMedia(): Flow<List<DownloadRecord>>

    @Query("SELECT * FROM download_record_table WHERE videoHeightSize = 0 ORDER BY addTimestamp DESC")
    fun getAllAudioRecords(): Flow<List<DownloadRecord>>

    @Query("SELECT * FROM download_record_table WHERE videoHeightSize != 0 ORDER BY addTimestamp DESC")
    fun getAllVideoRecords(): Flow<List<DownloadRecord>>

    @Query("SELECT * FROM download_record_table WHERE videoHeightSize != 0 AND status = 1 ORDER BY addTimestamp DESC")
    fun getAllPlayableVideoRecords(): Flow<List<DownloadRecord>>

    /**
     * Counts across every format of the URL, so any nonzero result means at least one of its
     * records is in status 0, 4 or 5.
     */
    @Query("SELECT COUNT(*) FROM download_record_table WHERE url = :urlId AND status IN (0,4,5)")
    suspend fun isUrlDownloading(urlId: String): Int

    /**
     * Selects rows whose fileFolder or fileName is the empty string.
     */
    @Query("SELECT * FROM download_record_table WHERE fileFolder == '' OR fileName == ''")
    fun getAllNeedMigrate(): Flow<List<DownloadRecord>>

    //下载中的任务数量
    @Query("SELECT COUNT(*) FROM download_record_table WHERE status IN (0,4,5)")
    fun isAnyFileDownloadingCount(): Flow<Int>

    /**
     * The asr argument binds to the abr column; together with url, formatId and videoHeightSize it
     * picks one record, or null when none matches.
     */
    @Query("SELECT * FROM download_record_table WHERE url = :url AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    suspend fun getRecord(url: String, formatId: String, videoHeightSize: String, asr: Int): DownloadRecord?

    @Update
    suspend fun update(task: DownloadRecord)

    /**
     * On a key clash, REPLACE deletes the old row and inserts this one; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = DownloadRecord::class)
    suspend fun insertDownload(task: DownloadRecord): Long

    @Query("DELETE FROM download_record_table WHERE url = :urlId AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    suspend fun delete(urlId: String, formatId: String, videoHeightSize: String, asr: Int)

    /**
     * Not suspend, so this blocks the caller and needs a background thread while Room's
     * main-thread check is on.
     */
    @Query("UPDATE download_record_table SET processId = :pid WHERE url = :urlId AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    fun updateProgressId(asr: Int, urlId: String, formatId: String, videoHeightSize: String, pid: String)

    @Query("UPDATE download_record_table SET status = :status WHERE url = :urlId AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    suspend fun updateStatus(urlId: String, formatId: String, videoHeightSize: String, asr: Int, status: Int)

    /**
     * The increment happens inside SQL, so callers never read the old count first.
     */
    @Query("UPDATE download_record_table SET pauseCount = pauseCount + 1 WHERE url = :urlId AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    suspend fun updatePauseCount(urlId: String, formatId: String, videoHeightSize: String, asr: Int)

    @Query("UPDATE download_record_table SET progress = :progress, status = :status WHERE url = :urlId AND formatId = :formatId AND videoHeightSize = :videoHeightSize AND abr = :asr")
    fun updateProgress(urlId: String, formatId: String, videoHeightSize: String, asr: Int, progress: Float, status: Int)

    /**
     * Matches by file location rather than the download key, so every record pointing at that file
     * is marked played.
     */
    @Query("UPDATE download_record_table SET hasPlayed = 1 WHERE fileName = :fileName AND fileFolder = :fileFolder")
    fun markDownloadRecordBePlayed(fileName: String, fileFolder: String)
}
