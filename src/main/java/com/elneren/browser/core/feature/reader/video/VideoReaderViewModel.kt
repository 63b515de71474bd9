/*
 * Backs a video reader screen: openVideo copies a content Uri into a private cache named by the
 * file's MD5, while openVideoByDlp uses a Uri's path directly, and either one publishes the
 * playable file Uri or an error on statusFlow. Playback callbacks feed LiveData for play state,
 * progress and duration, and a token-checked delayed task hides the play button and toolbar two
 * seconds after playback starts. download only acts once statusFlow holds a File result, copying
 * that file out through FileRepository and reporting progress on downloadStats.
 */
package com.elneren.browser.core.feature.reader.video

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.ext.createUuid
import com.elneren.browser.core.ext.getExtension
import com.elneren.browser.core.feature.status.detail.PlayerControlView
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class VideoReaderViewModel(
    private val readerCacheRepository: ReaderCacheRepository,
    private val fileRepository: FileRepository,
) : BaseViewModel() {
    // this value will change in the process of loading and opening.
    private val _statusFlow: MutableStateFlow<OpenResult> = MutableStateFlow(OpenResult.Init)
    /**
     * Starts at Init and only ever moves to File or Error in this class; download reads its
     * current value to find the file to export.
     */
    val statusFlow: StateFlow<OpenResult> = _statusFlow.asStateFlow()
    private val _isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPlaying: MutableLiveData<Boolean> = _isPlaying
    private val _playButtonStatus: MutableLiveData<PlayerControlView.PlayButtonStatus> =
        MutableLiveData(PlayerControlView.PlayButtonStatus.LOADING)
    val playButtonStatus: MutableLiveData<PlayerControlView.PlayButtonStatus> = _playButtonStatus
    private val _isToolbarShown: MutableLiveData<Boolean> = MutableLiveData(true)
    val isToolbarShown: MutableLiveData<Boolean> = _isToolbarShown
    val currentVideoTime: MutableLiveData<Long> = MutableLiveData(0L)
    val maxVideoTime: MutableLiveData<Long> = MutableLiveData(0L)
    /**
     * Token of the most recent pending hide request; a delayed task hides the controls only if
     * this still equals the token it was started with, and the empty string matches no task.
     */
    private var delayToHidePlayButtonAndToolbarFlag: String = ""
    private val _downloadStats: MutableLiveData<DownloadStats> = MutableLiveData(DownloadStats.Init)
    val downloadStats: MutableLiveData<DownloadStats> = _downloadStats

    /**
     * Heavy IO runs in launchDataLoad and every state change is posted through launchUI; any
     * exception, including a null uri failing the non-null assertion, ends up as OpenResult.Error.
     */
    fun openVideo(context: Context, uri: Uri?, type: String) {
        launchDataLoad {
            try {
                val inputStream = context.contentResolver.openInputStream(uri!!)
                if (inputStream != null) {
                    val fileName = getFileName(context, uri)

                    //将对应的文件保存到缓存
                    //将视频拷贝到 cache 文件夹中
                    val videoCacheDir = File(context.filesDir, "video_cache")
                    if(!videoCacheDir.exists()) videoCacheDir.mkdirs()
                    // keep only the last path segment so the name cannot leave the cache folder
                    val cacheFile = File(videoCacheDir, File(fileName).name)
                    if (cacheFile.exists()) cacheFile.delete()
                    inputStream.use {
                        FileOutputStream(cacheFile).use { outputStream ->
                            val buffer = ByteArray(8 * 1024)
                            // read returns -1 at end of stream, so the loop writes exactly the
                            // bytes read each pass, never the full 8 KiB buffer unless it was
                            // filled.
                            var len = inputStream.read(buffer)
                            while (len != -1) {
                                outputStream.write(buffer, 0, len)
                                len = inputStream.read(buffer)
                            }
                        }
                    }

                    // Naming the final file by content hash means the same video opened from
                    // different Uris or names shares one cached copy.
                    val md5 = Md5Util.getFileMD5(cacheFile)
                    // A name without an extension still gets a playable suffix, e.g. a file named
                    // "clip" ends up as "<md5>.mp4".
                    val ext = cacheFile.getExtension().ifBlank { "mp4" }

                    //将视频文件转移到专门的cache文件夹中去
                    val finalFile = ReaderCacheRepository.getVideoCacheFile(context, md5, ext)
                    // When this content was cached before, the fresh copy is dropped and the
                    // existing file is used as is.
                    if (finalFile.exists()) {
                        // 之前已经存在 cache 文件
                        cacheFile.delete()
                    } else {
                        cacheFile.renameTo(finalFile)
                    }

                    if (launchUI {
                        _statusFlow.value = OpenResult.File(Uri.fromFile(finalFile))
                    } != null) return@launchDataLoad
                }
                // Reached when the resolver returned no stream for the uri.
                launchUI {
                    _statusFlow.value =
                        OpenResult.Error(IllegalAccessException("can not open InputStream, uri: $uri"))
                }
            } catch (e: Exception) {
                Log.e("VideoReaderViewModel", "openVideo error, e: $e")
                launchUI {
                    _statusFlow.value = OpenResult.Error(e)
                }
            }
        }
    }

    /**
     * No copy or hashing here: the uri's path is taken as a local file; if the path is null
     * nothing is published and statusFlow keeps its previous value.
     */
    fun openVideoByDlp(context: Context, uri: Uri?) {
        launchDataLoad {
            try {
                uri!!.path?.let {
                    val videoFile = File(it)
                    launchUI {
                        _statusFlow.value = OpenResult.File(Uri.fromFile(videoFile))
                    }
                }
            } catch (e: Exception) {
                Log.e("VideoReaderViewModel", "openVideo error, e: $e")
                launchUI {
                    _statusFlow.value = OpenResult.Error(e)
                }
            }
        }
    }

    fun setPlaying(isPlaying: Boolean) {
        launchUI {
            _isPlaying.value = isPlaying
            if(isPlaying) {
                // 播放之后，如果 2 秒之中没有其他操作，会隐藏控制条
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PAUSE
                delayToHidePlayButtonAndToolbar()
            } else {
                // 暂停之后，会显示播放按钮，但是不会隐藏工具条
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PLAY
                // Clearing the token makes any pending hide task fail its check, so pausing
                // cancels an earlier auto-hide.
                delayToHidePlayButtonAndToolbarFlag = ""
            }
        }
    }

    fun setCurrentVideoTime(currentVideoTime: Long) {
        launchUI {
            this.currentVideoTime.value = currentVideoTime
        }
    }

    fun setMaxVideoTime(maxVideoTime: Long) {
        launchUI {
            this.maxVideoTime.value = maxVideoTime
        }
    }

    /**
     * Tapping the player toggles the toolbar; when it reappears, the play button shows the action
     * matching the current play state.
     */
    fun clickTouchPlayerControlView() {
        launchUI {
            if (_isToolbarShown.value == true) {
                _isToolbarShown.value = false
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.HIDE
            } else {
                _isToolbarShown.value = true
                if (_isPlaying.value == true) {
                    _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PAUSE
                } else {
                    _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PLAY
                }
            }
        }
    }

    /**
     * 下载视频
     */
    fun download(context: Context) {
        launchDataLoad {
            val openResult = _statusFlow.value
            // Without a successfully opened file there is nothing to export, so the call returns
            // without touching downloadStats.
            if(openResult !is OpenResult.File) return@launchDataLoad

            launchUI {
                _downloadStats.value = DownloadStats.Downloading
            }
            val filePath = openResult.uri.path!!
            fileRepository.copyFileToDownloadOrGallery(
                context,
                "download",
                filePath
            )
            launchUI {
                _downloadStats.value = DownloadStats.DownloadSuccess
            }
        }
    }

    // Hides the controls after 2 seconds unless a newer request replaced the flag meanwhile.
    private fun delayToHidePlayButtonAndToolbar() {
        // Example: play at 0 s stores token A, play again at 1 s stores B; at 2 s task A sees B
        // and exits, and at 3 s task B hides the controls.
        val flag = createUuid()
        delayToHidePlayButtonAndToolbarFlag = flag
        launchDataLoad {
            Thread.sleep(2000)
            if (flag != delayToHidePlayButtonAndToolbarFlag) return@launchDataLoad
            launchUI {
                _isToolbarShown.value = false
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.HIDE
            }
        }
    }

    /**
     * 根据 uri，获取文件名
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var result = ""
        // Only the display-name column is requested, so it is read at index 0 from the first row;
        // a null cursor or empty result leaves result empty.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.let { metaCursor ->
            try {
                if (metaCursor.moveToFirst()) {
                    result = metaCursor.getString(0) ?: ""
                }
            } finally {
                metaCursor.close()
            }
        }
        // Falls back to the last segment of the uri path, e.g. "/storage/x/movie.mp4" gives
        // "movie.mp4"; a null path throws here.
        if (result == "") result = File(uri.path!!).name
        return result
    }

    /**
     * Values posted to downloadStats by download.
     */
    sealed class DownloadStats {
        object Init : DownloadStats()
        object Downloading : DownloadStats()
        object DownloadSuccess : DownloadStats()
    }

    /**
     * Values carried by statusFlow; openVideo and openVideoByDlp emit File or Error, and the
     * screen reacts to each.
     */
    sealed class OpenResult {
        object Init : OpenResult()
        data class Url(val url: String) : OpenResult()
        data class File(val uri: Uri) : OpenResult()
        data class Error(val exception: Exception) : OpenResult()
    }
}
