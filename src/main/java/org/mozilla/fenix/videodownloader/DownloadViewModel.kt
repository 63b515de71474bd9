/*
 * Acts on download records for the media page, with every action launched on the IO dispatcher in
 * viewModelScope and returning its Job. A record is found by url, formatId, videoHeightSize and
 * abr, and its work by a unique name built from those four. Pause and cancel both cancel that work
 * and kill the process; pause then marks the record paused, while cancel deletes it but leaves any
 * file. Resume enqueues the download again through the parser repository and marks it downloading
 * only once that operation succeeds.
 */
package org.mozilla.fenix.videodownloader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Operation
import androidx.work.WorkManager
import com.elneren.browser.downloader.repository.DownloadRecordRepository
import com.elneren.browser.downloader.repository.VideoParserRepository
import com.elneren.browser.downloader.util.getFileFromRecord
import com.elneren.browser.downloader.util.killProcess
import com.elneren.browser.downloader.vo.DownloadRecord
import com.elneren.browser.downloader.vo.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The downloader's records for the media pages: delete a file, pause, resume or cancel a download.
 */
class DownloadViewModel(
    private val repoDownloadRecord: DownloadRecordRepository,
    private val repoVideoParser: VideoParserRepository
) : ViewModel() {

    /**
     * The repository's flow unchanged; DlpMediaFragment collects it for its list.
     */
    val allRecords: Flow<List<DownloadRecord>> = repoDownloadRecord.allRecord

    /**
     * Deletes the file first, then the record, so a record is removed only after its file delete
     * returns.
     */
    fun deleteFile(record: DownloadRecord) = viewModelScope.launch(Dispatchers.IO) {
        DownloadRecordRepository.deleteFile(getFileFromRecord(record))
        repoDownloadRecord.delete(record)
    }

    /**
     * Stops the yt-dlp process; the worker then ends without finishing and the record stays paused.
     */
    fun pause(worker: WorkManager, record: DownloadRecord) = viewModelScope.launch(Dispatchers.IO) {
        // The work is cancelled by the name it was enqueued under before the process id is killed.
        worker.cancelUniqueWork(record.uniqueWorkName())
        record.processId.killProcess()
        repoDownloadRecord.updateStatus(
            record.url, record.formatId, record.videoHeightSize, record.abr,
            DownloadStatus.PAUSED.value, isPaused = true
        )
    }

    /**
     * first skips IN_PROGRESS and waits for the enqueue to end in SUCCESS or FAILURE; on failure
     * the status is left as it was.
     */
    fun resume(worker: WorkManager, record: DownloadRecord) = viewModelScope.launch(Dispatchers.IO) {
        val state = repoVideoParser.getVideo(
            worker, record.url, record.title, record.formatId, record.videoHeightSize,
            record.abr, record.fileExtension, record.downloadFrom
        ).first { it !is Operation.State.IN_PROGRESS }
        if (state is Operation.State.SUCCESS) {
            repoDownloadRecord.updateStatus(
                record.url, record.formatId, record.videoHeightSize, record.abr,
                DownloadStatus.DOWNLOADING.value
            )
        }
    }

    /**
     * Unlike pause, the record is deleted; the downloaded file is not touched.
     */
    fun cancel(worker: WorkManager, record: DownloadRecord) = viewModelScope.launch(Dispatchers.IO) {
        worker.cancelUniqueWork(record.uniqueWorkName())
        record.processId.killProcess()
        repoDownloadRecord.delete(record)
    }

    // The name VideoParserImpl.getVideo gives the record's download work.
    private fun DownloadRecord.uniqueWorkName() = "$url$formatId$videoHeightSize${abr}_download"
}
