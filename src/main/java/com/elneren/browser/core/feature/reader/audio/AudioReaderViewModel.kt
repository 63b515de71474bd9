/*
 * Copies an audio item opened from a URI into a private cache folder, names the copy by its MD5
 * digest, reads its title, artist and whether it has a cover picture, and publishes the outcome
 * through statusFlow. openAudio does this work inside launchDataLoad and posts each result through
 * launchUI. openAudioByDlp reads metadata from a file path directly, without copying. download
 * acts only once statusFlow holds a File result and copies that file out. Playback position,
 * length and play state come in through setters that update the LiveData fields.
 */
package com.elneren.browser.core.feature.reader.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.ext.getExtension
import com.elneren.browser.core.feature.status.detail.PlayerControlView
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioReaderViewModel(
    private val readerCacheRepository: ReaderCacheRepository,
    private val fileRepository: FileRepository
) : BaseViewModel() {

    /**
     * statusFlow starts at Init, and the open methods replace it with File or Error.
     */
    sealed class OpenResult {
        object Init : OpenResult()
        data class Url(val title: String, val artist: String, val url: String) : OpenResult()
        data class File(val title: String, val artist: String, val uri: Uri) : OpenResult()
        data class Error(val exception: Exception) : OpenResult()
    }

    sealed class DownloadStats {
        object Init : DownloadStats()
        object Downloading: DownloadStats()
        object DownloadSuccess: DownloadStats()
    }

    /**
     * Holds the latest open result, and download reads its current value, so an open must have
     * produced File before download does anything.
     */
    private val _statusFlow = MutableStateFlow<OpenResult>(OpenResult.Init)
    val statusFlow = _statusFlow.asStateFlow()

    private val _isPlaying = MutableLiveData(false)
    val isPlaying: MutableLiveData<Boolean> = _isPlaying

    private val _hasEmbeddedPicture = MutableLiveData(false)
    val hasEmbeddedPicture: MutableLiveData<Boolean> = _hasEmbeddedPicture

    private val _playButtonStatus = MutableLiveData(PlayerControlView.PlayButtonStatus.LOADING)
    val playButtonStatus: MutableLiveData<PlayerControlView.PlayButtonStatus> = _playButtonStatus

    val isToolbarShown = MutableLiveData(true)
    val currentTime = MutableLiveData(0L)
    val maxTime = MutableLiveData(0L)

    private val _downloadStats = MutableLiveData<DownloadStats>(DownloadStats.Init)
    val downloadStats: MutableLiveData<DownloadStats> = _downloadStats

    // 查询文件的显示名称，查不到时使用路径中的文件名
    private fun getFileName(context: Context, uri: Uri): String {
        // A null cursor, an empty result or a null column value all give "", which then falls back
        // to the last segment of the URI path.
        val metaCursor = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
        var fileName = if (metaCursor != null) {
            try {
                if (metaCursor.moveToFirst()) metaCursor.getString(0) ?: "" else ""
            } finally {
                metaCursor.close()
            }
        } else {
            ""
        }
        if (fileName == "") {
            fileName = File(uri.path).name
        }
        return fileName
    }

    /**
     * Each call uses a fresh retriever that is released in finally, even when setDataSource
     * throws; a missing tag returns null and callers supply a fallback.
     */
    private fun parseAudioTitle(context: Context, uri: Uri): String? {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
        } finally {
            mmr.release()
        }
    }

    private fun parseAudioArtist(context: Context, uri: Uri): String? {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
        } finally {
            mmr.release()
        }
    }

    fun openAudio(context: Context, uri: Uri, type: String) {
        launchDataLoad {
            try {
                // Any exception thrown in the steps below, including from setDataSource or the
                // copy, is caught at the end and published as Error.
                val inputStream = context.contentResolver.openInputStream(uri)

                // 如果音频文件可以正常打开，则按照正常流程解析 MP3 音频文件
                if (inputStream != null) {
                    // 1. 从数据库查询获得文件名称  2. 默认使用文件名称取出扩展名 3. 返回默认 "mp3" 扩展名
                    val mediaName = getFileName(context, uri)

                    // 将 url 的内容全部写入到一个文件中
                    val cacheDir = File(context.filesDir, "audio_cache")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    // Taking the name of File(mediaName) drops any directory parts of the display
                    // name, so the copy lands directly in audio_cache.
                    val cacheFile = File(cacheDir, File(mediaName).name)
                    // A leftover copy with the same name is removed before writing.
                    if (cacheFile.exists()) {
                        cacheFile.delete()
                    }
                    // 关闭流
                    inputStream.use {
                        FileOutputStream(cacheFile).use { fos ->
                            val buffer = ByteArray(8 * 1024)
                            var len: Int
                            // read returns -1 at end of stream, and each pass writes only the len
                            // bytes actually read, so a final partial read of 3000 bytes writes
                            // 3000, not 8192.
                            while (inputStream.read(buffer).also { len = it } != -1) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }

                    val md5 = Md5Util.getFileMD5(cacheFile)
                    // 计算 md5 并重命名
                    val extension = cacheFile.getExtension()
                    // A name without an extension, such as "track", gives "mp3".
                    val ext = extension.ifBlank { "mp3" }
                    // The cached file is keyed by content digest and extension, so the same audio
                    // opened under two different names ends up as one file.
                    val newFile = ReaderCacheRepository.getAudioCacheFile(context, md5, ext)
                    // If a file with this digest already exists, the new copy is discarded and the
                    // existing file is used.
                    if (newFile.exists()) {
                        // 删除重复的文件
                        cacheFile.delete()
                    } else {
                        // 将文件改名
                        cacheFile.renameTo(newFile)
                    }

                    // From here on, metadata is read from the cached copy instead of the original
                    // URI.
                    val retUri = Uri.fromFile(newFile)
                    // 优先使用元数据中的标题，没有则使用文件名
                    val title = parseAudioTitle(context, retUri) ?: mediaName
                    val artist = parseAudioArtist(context, retUri) ?: "unknown"

                    // 是否封面
                    val mmr = MediaMetadataRetriever()
                    val embeddedPicture = try {
                        mmr.setDataSource(context, retUri)
                        mmr.embeddedPicture
                    } finally {
                        mmr.release()
                    }
                    // A null picture and a zero-length picture both count as no cover.
                    val hasEmbeddedPicture = embeddedPicture != null && embeddedPicture.isNotEmpty()

                    launchUI { _statusFlow.value = OpenResult.File(title, artist, retUri) }
                    launchUI { _hasEmbeddedPicture.value = hasEmbeddedPicture }
                    launchUI { _statusFlow.value = OpenResult.File(title, artist, retUri) }
                } else {
                    // A stream that cannot be opened is reported as Error, and the cache is not
                    // touched.
                    launchUI { _statusFlow.value = OpenResult.Error(IllegalAccessException("can not open InputStream, uri: ${uri}")) }
                }
            } catch (exception: Exception) {
                Log.e("AudioReaderViewModel", "openAudio error, e: ${exception}")
                launchUI { _statusFlow.value = OpenResult.Error(exception) }
            }
        }
    }

    fun openAudioByDlp(context: Context, uri: Uri) {
        launchDataLoad {
            try {
                // dlp 解析出来的都是文件
                val path = uri.path
                // A null path publishes nothing, so statusFlow keeps its previous value.
                if (path != null) {
                    val file = File(path)
                    val title = parseAudioTitle(context, uri) ?: file.name
                    val artist = parseAudioArtist(context, uri) ?: "unknown"
                    launchUI { _statusFlow.value = OpenResult.File(title, artist, Uri.fromFile(file)) }
                }
            } catch (exception: Exception) {
                Log.e("AudioReaderViewModel", "openAudio error, e: ${exception}")
                launchUI { _statusFlow.value = OpenResult.Error(exception) }
            }
        }
    }

    fun download(context: Context) {
        launchDataLoad {
            // In any state other than File the call does nothing. Both producers of File build the
            // URI with Uri.fromFile, so its path is present.
            _statusFlow.value.also {
                if (it is OpenResult.File) {
                    launchUI { _downloadStats.value = DownloadStats.Downloading }
                    val srcPath = it.uri.path!!
                    // DownloadSuccess is set only after the copy returns. If the copy throws,
                    // downloadStats stays at Downloading.
                    fileRepository.copyFileToDownloadOrGallery(context, "download", srcPath)
                    launchUI { _downloadStats.value = DownloadStats.DownloadSuccess }
                }
            }
        }
    }

    /**
     * Values are stored as the player reports them, with no conversion.
     */
    fun setCurrentTime(currentAudioTime: Long) {
        launchUI { currentTime.value = currentAudioTime }
    }

    fun setMaxTime(maxAudioTime: Long) {
        launchUI { maxTime.value = maxAudioTime }
    }

    /**
     * Maps true to PAUSE, so the button offers pause while audio plays, and maps false to PLAY.
     * This is the only place playButtonStatus leaves its initial LOADING.
     */
    fun setPlaying(isPlaying: Boolean) {
        launchUI {
            _isPlaying.value = isPlaying
            if (isPlaying) {
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PAUSE
            } else {
                _playButtonStatus.value = PlayerControlView.PlayButtonStatus.PLAY
            }
        }
    }

}
