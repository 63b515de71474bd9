/*
 * Exposes DownloadRecordDao queries as flows and wraps the dao's delete and status updates for
 * download records, plus a static file-delete helper. Each flow property is taken from the dao
 * once, at construction, so every collector of a property shares the same flow instance. Both
 * delete and updateStatus identify a record by url, formatId, videoHeightSize and an audio value
 * rather than by the entity itself.
 */
package com.elneren.browser.downloader.repository

import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.vo.DownloadRecord

import java.io.File
import java.io.IOException

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class DownloadRecordRepository(
    val downloadRecordDao: DownloadRecordDao
) {
    val allNeedMigrate: Flow<List<DownloadRecord>> = downloadRecordDao.getAllNeedMigrate()

    val allRecord: Flow<List<DownloadRecord>> = downloadRecordDao.getAll()

    val allAudioRecord: Flow<List<DownloadRecord>> = downloadRecordDao.getAllAudioRecords()

    val allVideoRecord: Flow<List<DownloadRecord>> = downloadRecordDao.getAllVideoRecords()

    val allPlayableVideoRecord: Flow<List<DownloadRecord>> = downloadRecordDao.getAllPlayableVideoRecords()

    val allDownloading: Flow<List<DownloadRecord>> = downloadRecordDao.getAllDownloading()
    val allDownloadingAudio: Flow<Int> = downloadRecordDao.getAllDownloadingAudio()
    val allDownloadingVideo: Flow<Int> = downloadRecordDao.getAllDownloadingVideo()

    val allUnplayedMedia: Flow<List<DownloadRecord>> = downloadRecordDao.agetAllUnplayedMedia()

    val isAnyFileDownloadingCount: kotlinx.coroutines.flow.Flow<Int> =
        downloadRecordDao.isAnyFileDownloadingCount()

    suspend fun delete(record: DownloadRecord) {
        // The record is deleted by its identifying fields, with abr passed as the fourth value.
        downloadRecordDao.delete(
            record.url,
            record.formatId,
            record.videoHeightSize,
            record.abr
        )
    }

    suspend fun updateStatus(
        url: String,
        formatId: String,
        videoHeightSize: String,
        asr: Int,
        status: Int,
        isPaused: Boolean = false
    ) {
        // The record is matched by url, formatId, videoHeightSize and its audio value.
        downloadRecordDao.updateStatus(url, formatId, videoHeightSize, asr, status)
        // The pause count is written only after the status update and only when isPaused is true;
        // the default false leaves it unchanged.
        if (isPaused) {
            downloadRecordDao.updatePauseCount(url, formatId, videoHeightSize, asr)
        }
    }

    companion object {
        /**
         * 删除文件
         */
        @JvmStatic
        fun deleteFile(file: File) {
            // File.delete signals failure by returning false, which is ignored here, so a missing
            // file is not treated as an error. Exceptions are logged, not propagated.
            try {
                file.delete()
            } catch (e: SecurityException) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

    }
}
