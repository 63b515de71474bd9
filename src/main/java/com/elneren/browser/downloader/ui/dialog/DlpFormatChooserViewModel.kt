/*
 * Starts a download for the format the user picked and, when it succeeds, saves a matching record
 * to the download database. getVideo launches on the IO dispatcher inside viewModelScope and
 * collects operation states from the parser repository. Each state is turned into an
 * Event<Boolean> on isOkToDownload, which the UI observes. SUCCESS inserts a DownloadRecord and
 * then posts true, FAILURE posts false, and IN_PROGRESS does nothing.
 */
package com.elneren.browser.downloader.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Operation
import androidx.work.WorkManager
import com.elneren.browser.downloader.repository.DownloadRecordRepository
import com.elneren.browser.downloader.repository.VideoParserRepository
import com.elneren.browser.downloader.util.Event
import com.elneren.browser.downloader.util.abr2ReadableString
import com.elneren.browser.downloader.util.createFilename
import com.elneren.browser.downloader.util.getDlpMediaDownloadDir
import com.elneren.browser.downloader.util.getFileFromRecord
import com.elneren.browser.downloader.vo.DownloadRecord
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DlpFormatChooserViewModel constructor(
    private val repoDownloadRecord: DownloadRecordRepository,
    private val repoVideoParser: VideoParserRepository
) : ViewModel() {
    /**
     * Updates use postValue because they are made from the IO coroutine, not the main thread.
     */
    private val _isOkToDownload = MutableLiveData<Event<Boolean>>()
    val isOkToDownload: LiveData<Event<Boolean>> = _isOkToDownload

    /**
     * downloadSource defaults to an empty string and is passed to the repository unchanged.
     */
    fun getVideo(
        worker: WorkManager, videoInfo: VideoInfo, videoFormat: VideoFormat, downloadSource: String = ""
    ) {

        // The collect block runs once for every emitted state, so each SUCCESS emission inserts
        // its own record and posts its own true event.
        viewModelScope.launch(Dispatchers.IO) {
                 repoVideoParser.getVideo(
                     worker,
                     videoInfo.originUrl,
                     videoInfo.title,
                     videoFormat.formatId,
                     videoFormat.height.toString(),
                     videoFormat.abr,
                     videoFormat.ext,
                     downloadSource
                 ).collect{ state->
                     when (state) {
                         is Operation.State.SUCCESS -> {
                             // Quality label: height for video, readable bitrate for audio-only
                             val qualitySelected = when {
                                 // The height is compared through its string form. For example,
                                 // height 720 gives "720P". Height 0 falls through to the bitrate
                                 // branch when abr is non-zero. When both are zero the label is
                                 // null.
                                 videoFormat.height.toString()!="0"->{
                                     "${videoFormat.height}P"
                                 }
                                 videoFormat.abr!=0->{
                                     abr2ReadableString(videoFormat.abr)
                                 }
                                 else ->{
                                     null
                                 }
                             }
                             // The creation time is taken when SUCCESS arrives, not when the
                             // request starts. The file name embeds the quality label chosen
                             // above.
                             val tempRecord = DownloadRecord(
                                 videoInfo.originUrl,
                                 videoInfo.title,
                                 videoInfo.thumbnail,
                                 System.currentTimeMillis(),
                                 0f,
                                 0,
                                 videoFormat.formatId,
                                 videoFormat.height.toString(),
                                 videoFormat.abr,
                                 videoFormat.ext,
                                 duration = videoInfo.duration,
                                 fileFolder = getDlpMediaDownloadDir().absolutePath,
                                 fileName = createFilename(
                                     videoInfo.title,
                                     videoFormat.ext,
                                     qualitySelected
                                 )
                             )
                             Timber.d("file name: ${getFileFromRecord(tempRecord)}")
                             // The record is inserted before true is posted, so it already exists
                             // when the observer reacts.
                             val result = repoDownloadRecord.downloadRecordDao.insertDownload(tempRecord)
                             Timber.d("WebView downloadinsert result $result")
                             _isOkToDownload.postValue(Event(true))
                         }
                         is Operation.State.IN_PROGRESS -> {
                         }
                         is Operation.State.FAILURE -> {
                             // No record is written on failure; the UI only gets a false event.
                             _isOkToDownload.postValue(Event(false))
                         }
                     }

                 }


        }
    }
}
