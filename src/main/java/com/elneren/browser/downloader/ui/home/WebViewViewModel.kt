/*
 * Turns a page URL into media info that can be downloaded and reports each lookup through a single
 * event stream. getVideoInfo first checks the stored video info, then runs the video parser, and
 * for Instagram post URLs falls back to reading the page's meta tags. Each successful result is
 * stored and posted as GetVideoInfoOk, and a failed lookup is posted as GetVideoInfoError. The
 * parser reports the ids of the processes it starts, and these are kept in pidList so that
 * killPreviousJob and onCleared can stop them.
 */
package com.elneren.browser.downloader.ui.home

import android.app.Application
import android.net.Uri
import android.webkit.URLUtil

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.elneren.browser.downloader.repository.DownloadRecordRepository
import com.elneren.browser.downloader.repository.InstagramInfo
import com.elneren.browser.downloader.repository.InstagramRepository
import com.elneren.browser.downloader.repository.VideoInfoRepository
import com.elneren.browser.downloader.repository.VideoParserRepository
import com.elneren.browser.downloader.util.Event
import com.elneren.browser.downloader.util.killProcess
import com.elneren.browser.downloader.util.safeLaunch
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.downloader.vo.VideoInfo

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import org.jsoup.Jsoup

import timber.log.Timber

class WebViewViewModel(application: Application,
                       private val repoVideoParser: VideoParserRepository,
                       private val repoVideoInfo: VideoInfoRepository,
                       val repoDownloadRecord: DownloadRecordRepository,
                       private val instagramRepository: InstagramRepository)
    : AndroidViewModel(application) {

    /**
     * Updates go through postValue, so the coroutine in getVideoInfo can set the state from any
     * dispatcher; uiState exposes this same object.
     */
    val _uiState = MutableLiveData<Event<BrowsingUiState>>()
    val uiState: MutableLiveData<Event<BrowsingUiState>> = _uiState

    var _fabState: FabStatus = FabStatus.NORMAL

    init {
        repoDownloadRecord.isAnyFileDownloadingCount.asLiveData(Dispatchers.IO)
        repoDownloadRecord.allDownloading
            .shareIn(
                scope = viewModelScope,
                // keep the flow hot for 3 seconds after the last subscriber leaves
                started = SharingStarted.WhileSubscribed(3000),
                replay = 0
            )
    }

    /**
     * The parser callback in getVideoInfo adds to this list, and only killPreviousJob empties it.
     */
    private val pidList: ArrayList<String> = ArrayList()

    /**
     * When needNotify is false, parser results are still stored, but nothing is posted, not even
     * Converting or an error.
     */
    fun getVideoInfo(url: String, cacheInfo: File?, needNotify: Boolean) = viewModelScope.safeLaunch {
        if (needNotify) _uiState.postValue(Event(BrowsingUiState.Converting))
        var getDone = false
        // A stored row ends the call at once, so the parser never runs again for a URL that is
        // already stored.
        val fromDb = repoVideoInfo.videoInfoDao.getVideoInfo(url)
        fromDb?.let {
            if (needNotify) {
                _uiState.postValue(Event(BrowsingUiState.GetVideoInfoOk(url, it)))
                getDone = true
            }
            return@safeLaunch
        }

        val startTime = System.currentTimeMillis()
        // The callback gets each process id the parser starts, so a later killPreviousJob can stop
        // a lookup that is still running.
        val videoInfo = repoVideoParser.getVideoInfo(url) {pid ->
            pidList.add(pid)
        }
        // Only a non-null result is inserted, and a later call for the same url then takes the
        // database path above.
        videoInfo?.let {
            repoVideoInfo.insert(it)
            val endTime = System.currentTimeMillis()

            val timeTaken = endTime - startTime
            Timber.d("Dlp convert Time:$timeTaken")

            if (!getDone && needNotify) {
                _uiState.postValue(Event(BrowsingUiState.GetVideoInfoOk(url, it)))
                getDone = true
            }
            return@safeLaunch
        }

        // Reached only when the parser returned null.
        if (needNotify) {
            var isInstagramImage = false
            // For example, a URL of the form instagram.com/p/xyz/ holds both substrings and counts
            // as a post, while a URL without "com/p/" posts the error below at once.
            if (url.contains("instagram.com")) {
                if (url.contains("com/p/")) {
                    isInstagramImage = true
                }
            }

            if (isInstagramImage) {
                Timber.d("Dana no video, then check IG image.")
                // read the media url from the post page's meta tags
                val instagramInfo: InstagramInfo? = try {
                    InstagramRepository.validateURL(url)
                    val document = Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.181 Safari/537.36")
                        .get()
                    val medium = document.select("meta[name=medium]").first()?.attr("content")
                    Timber.d("displayTitle:" + document.select("meta[name=twitter:title]").first()!!.attr("content"))
                    // The page's medium meta value picks whether the og:video or the og:image tag
                    // gives the media URL.
                    val mediaUrl = when (medium) {
                        "video" -> document.select("meta[property=og:video]").first()!!.attr("content")
                        "image" -> document.select("meta[property=og:image]").first()!!.attr("content")
                        else -> "No media file found."
                    }
                    val fileName = URLUtil.guessFileName(mediaUrl, null, null)
                    InstagramInfo(fileName, mediaUrl)
                } catch (e: Exception) {
                    null
                }
                // The elvis branch runs only when instagramInfo is null; a non-null result with an
                // empty imageUrl reaches the return below without posting anything.
                instagramInfo?.let {
                    if (it.imageUrl.length > 0) {
                        // valid IG image url
                        val imageUrl = it.imageUrl

                        var extension = ""
                        val path: String? = Uri.parse(imageUrl).path
                        if (path != null) {
                            // Uri.path drops the query string, so a path ending in "/abc.jpg"
                            // gives "jpg"; a path without a dot gives lastIndexOf -1, and the
                            // whole path is taken.
                            extension = path.substring(path.lastIndexOf(".") + 1)
                        }
                        val imageInfo = VideoInfo(
                            originUrl = url,
                            title = instagramInfo.fileName,
                            fileExtension = extension
                        )

                        Timber.d("Dana createImageInfo format url:$imageUrl, ext:$extension")

                        val videoFormat = VideoFormat(
                            url = imageUrl,
                            ext = extension
                        )

                        val videoFormatList = mutableListOf(videoFormat)
                        // A single format whose url is the media URL, so the image result has the
                        // same shape as a parser result.
                        imageInfo.videoFormats = videoFormatList
                        repoVideoInfo.insert(imageInfo)

                        _uiState.postValue(Event(BrowsingUiState.GetVideoInfoOk(url, imageInfo)))
                        return@safeLaunch
                    }
                } ?: _uiState.postValue(Event(BrowsingUiState.GetVideoInfoError(url)))
                return@safeLaunch
            }

            _uiState.postValue(Event(BrowsingUiState.GetVideoInfoError(url)))
            return@safeLaunch
        }
    }

    /**
     * Stops each recorded parser process and empties the list, so the next lookup records only its
     * own ids.
     */
    fun killPreviousJob() {
        pidList.forEach {
            it.killProcess()
        }
        pidList.clear()
    }

    /**
     * Stops any parser processes that are still running before the ViewModel is destroyed.
     */
    override fun onCleared() {
        pidList.forEach {
            it.killProcess()
        }
        super.onCleared()
    }
}
