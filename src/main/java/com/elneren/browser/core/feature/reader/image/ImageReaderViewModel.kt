/*
 * Copies an image from a content URI into an app-private cache and publishes the resulting file
 * through statusFlow for the UI. openImage streams the URI into a temporary file under image_cache
 * and hashes it with MD5. It then moves the temporary file to the hash-named cache file from
 * ReaderCacheRepository, reusing that file if it already exists. download acts only after
 * openImage has set Success and reports progress through downloadStats. loadBackgroundColor and
 * setChecked both feed the isChecked event; heavy work runs inside launchDataLoad and state writes
 * inside launchUI.
 */
package com.elneren.browser.core.feature.reader.image

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.ext.getExtension
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImageReaderViewModel(
    private val readerCacheRepository: ReaderCacheRepository,
    private val fileRepository: FileRepository
) : BaseViewModel() {
    /**
     * Starts as Init. openImage replaces it with Success or Error, and download reads it to find
     * the cached file.
     */
    private val _statusFlow = MutableStateFlow<OpenResult>(OpenResult.Init())
    val statusFlow = _statusFlow.asStateFlow()

    /**
     * Written by both loadBackgroundColor, from the saved setting, and setChecked, from the
     * caller.
     */
    private val _isChecked = LiveEvent<Boolean>()
    val isChecked = _isChecked

    private val _downloadStats = MutableLiveData<DownloadStats>(DownloadStats.Init)
    val downloadStats = _downloadStats

    /**
     * Takes DISPLAY_NAME from the first cursor row. Wrapping it in File(...).name keeps only the
     * last segment, so "a/b.png" becomes "b.png".
     */
    private fun getFileName(context: Context, uri: Uri?): String {
        var result = ""
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                result = File(it.getString(0) ?: "").name
            }
        }

        // Fall back to the last path segment when the provider has no display name
        if (result.isEmpty()) {
            result = File(uri?.path).name
        }

        return result
    }

    fun openImage(context: Context, uri: Uri?, type: String) {
       launchDataLoad {
            try {
                context.contentResolver.openInputStream(uri)?.use {
                    val fileName = getFileName(context, uri)
                    val tmpDir = File(context.filesDir, "image_cache")
                    if (tmpDir.exists().not()) {
                        tmpDir.mkdirs()
                    }

                    val tmpFile = File(tmpDir, fileName)
                    // Rejects any name whose canonical parent is not image_cache itself, such as
                    // one resolving through "..". The exception reaches the catch below and
                    // becomes an Error status.
                    if (tmpFile.canonicalFile.parentFile != tmpDir.canonicalFile) {
                        throw IllegalArgumentException("invalid file name: $fileName")
                    }
                    if (tmpFile.exists()) {
                        tmpFile.delete()
                    }

                    FileOutputStream(tmpFile).use { fos ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        // read returns -1 at end of stream, and each pass writes only the len
                        // bytes actually read.
                        var len = it.read(buffer)
                        while (len != -1) {
                            fos.write(buffer, 0, len)
                            len = it.read(buffer)
                        }
                    }

                    // Cached images are keyed by content hash, so an existing copy is reused
                    val md5 = Md5Util.getFileMD5(tmpFile)
                    // The extension comes from the temporary file's name. A name with no
                    // extension, such as "photo", falls back to "jpg".
                    val finalType = tmpFile.getExtension().ifBlank { "jpg" }
                    val file = ReaderCacheRepository.getImageCacheFile(context, md5, finalType)
                    // A matching hash means identical content is already cached, so the temporary
                    // copy is discarded. Otherwise it is renamed into place.
                    if (file.exists()) {
                        tmpFile.delete()
                    } else {
                        tmpFile.renameTo(file)
                    }
                    launchUI {
                        _statusFlow.value = OpenResult.Success(file)
                    }
                    // Leaves the whole block, so the Error below is posted only when
                    // openInputStream returned null.
                    return@launchDataLoad
                }

                launchUI {
                    _statusFlow.value = OpenResult.Error(IllegalAccessException("can not open InputStream, uri: $uri"))
                }
            } catch (e: Exception) {
                Log.e("ImageReaderViewModel", "openImage error, e: $e")
                launchUI {
                    _statusFlow.value = OpenResult.Error(e)
                }
            }
        }
    }

    fun download(context: Context) {
        launchDataLoad {
            val status = _statusFlow.value
            // Without a prior Success, nothing happens and downloadStats keeps its current value.
            if (status is OpenResult.Success) {
                launchUI {
                    _downloadStats.value = DownloadStats.Downloading
                }

                // DownloadSuccess is posted only after this copy returns normally.
                fileRepository.copyFileToDownloadOrGallery(context, "download", status.file.absolutePath)

                launchUI {
                    _downloadStats.value = DownloadStats.DownloadSuccess
                }
            }
        }
    }

    fun loadBackgroundColor() {
        launchDataLoad {
            // Only exactly Color.WHITE gives true; any other stored color gives false.
            val bgColor = MaxBrowserSettings.getInstance().lastImageReaderBackgroundColor
            launchUI {
                _isChecked.value = bgColor == Color.WHITE
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        launchUI {
            _isChecked.value = isChecked
        }
    }

    sealed class OpenResult {
        data class Init(val string: String = "") : OpenResult()

        data class Success(val file: File) : OpenResult()

        data class Error(val exception: Exception) : OpenResult()
    }

    sealed class DownloadStats {
        object Init : DownloadStats()
        object Downloading : DownloadStats()
        object DownloadSuccess : DownloadStats()
    }
}
