/*
 * Copies a PDF, given as a content Uri or a file Uri, into the app's pdf_cache folder under a name
 * derived from its MD5, and publishes the outcome through statusFlow. Both open methods run inside
 * launchIO and stage new copies in a shared temp.pdf. On a cache hit they refresh the stored
 * record's last-opened date; otherwise they create a record and rename the temp copy to the
 * hash-named path. Each result is posted through launchUI, so callers only need to collect
 * statusFlow, which starts at Init.
 */
package com.elneren.browser.core.pdf

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.data.local.entities.PdfCacheEntity
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.utils.Md5Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.internal.closeQuietly
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

private const val TAG = "PdfReaderViewModel"

class PdfReaderViewModel(
    private val readerCacheRepository: ReaderCacheRepository
): BaseViewModel() {
    /**
     * Holds the latest open result; stays at Init until either open method posts Success or Error.
     */
    private val _statusFlow = MutableStateFlow<CopyPdfResult>(CopyPdfResult.Init())
    val statusFlow = _statusFlow.asStateFlow()

    /**
     * The Uri stream is read once into temp.pdf, and the hash is then taken from that copy rather
     * than from a second read of the Uri.
     */
    fun openPdfFromContentUri(context: Context, uri: Uri) {
        launchIO {
            Log.i(TAG, "copyPdfFile, uri: $uri")
            try {
                // 从 Uri 获取输入流
                val inputStream: InputStream? = context.contentResolver.openInputStream(uri)

                if (inputStream != null) {
                    // 保存到本地文件目录
                    val cacheDir = File(context.filesDir, "pdf_cache")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    // 复制到临时文件
                    val tempFile = File(cacheDir, "temp.pdf")
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }
                    // copy closes the input stream in every case, so it is not closed again here.
                    copy(inputStream, tempFile)

                    // 复制完成，获取临时文件的md5
                    val md5 = Md5Util.getFileMD5(tempFile)

                    // 判断缓存文件命名成 md5 文件是否已经存在?
                    val cacheFileName = ReaderCacheRepository.getPdfCacheFile(context, md5)
                    val localPdfCache: PdfCacheEntity
                    // A hit means identical bytes are already cached, so the fresh temp.pdf is
                    // left behind and deleted on the next open.
                    if (cacheFileName.exists()) {
                        // 更新文件的最近打开日期
                        localPdfCache = readerCacheRepository.updateLastOpenedDate(md5)
                    } else {
                        // 获取文件名称
                        val fileName = context.contentResolver.query(
                            uri,
                            arrayOf(OpenableColumns.DISPLAY_NAME),
                            null,
                            null,
                            null
                        ).use { metaCursor ->
                            if (metaCursor?.moveToFirst() == true) {
                                // A null display name, or an empty cursor, is stored as the empty
                                // string.
                                metaCursor.getString(0) ?: ""
                            } else {
                                ""
                            }
                        }
                        // 写入文件信息到数据库
                        localPdfCache = readerCacheRepository.createPdfCache(md5, fileName, uri)

                        // This rename is what places the file at the hash-named path that later
                        // opens look up.
                        tempFile.renameTo(cacheFileName)
                    }

                    val job = launchUI {
                        _statusFlow.value = CopyPdfResult.Success(cacheFileName, localPdfCache)
                    }
                    // When launchUI returns a job, the success update is queued and returning
                    // skips the error post below; a null job falls through to that error.
                    if (job != null) {
                        return@launchIO
                    }
                }
                // 读取 inputStream 为空
                launchUI {
                    // Reached when openInputStream gave null, or when no job came back for the
                    // success update.
                    _statusFlow.value =
                        CopyPdfResult.Error(IllegalAccessException("can not open InputStream, uri: $uri"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "copyPdfFile error, e: $e")
                // Exceptions from stream access, hashing, the name query or the repository all end
                // up here as an Error state.
                launchUI {
                    _statusFlow.value = CopyPdfResult.Error(e)
                }
            }
        }
    }

    /**
     * Hashes the source file in place first, so bytes are copied only on a cache miss.
     */
    fun openPdfFromFile(context: Context, uri: Uri) {
        launchIO {
            try {
                // A Uri without a path throws here, and the catch below reports it as Error.
                val sourceFile = File(uri.path!!)
                val md5 = Md5Util.getFileMD5(sourceFile)
                // 判断缓存文件命名成 md5 文件是否已经存在?
                val cacheFileName = ReaderCacheRepository.getPdfCacheFile(context, md5)
                val localPdfCache: PdfCacheEntity
                if (!cacheFileName.exists()) {
                    // 保存到本地文件目录
                    val cacheDir = File(context.filesDir, "pdf_cache")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    // 复制到临时文件
                    val tempFile = File(cacheDir, "temp.pdf")
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }

                    copy(FileInputStream(sourceFile), tempFile)

                    // 获取文件名称
                    val fileName = sourceFile.name
                    // 写入文件信息到数据库
                    localPdfCache = readerCacheRepository.createPdfCache(md5, fileName, uri)

                    tempFile.renameTo(cacheFileName)
                } else {
                    localPdfCache = readerCacheRepository.updateLastOpenedDate(md5)
                }

                // This rechecks the target, so a miss whose rename left no cache file is reported
                // as Error even though a record was created.
                if (cacheFileName.exists()) {
                    launchUI {
                        _statusFlow.value = CopyPdfResult.Success(cacheFileName, localPdfCache)
                    }
                } else {
                    launchUI {
                        _statusFlow.value =
                            CopyPdfResult.Error(
                                IllegalAccessException(
                                    "The pdf cache file was not found."
                                )
                            )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "openPdfFromFile error, e: $e")
                launchUI {
                    _statusFlow.value = CopyPdfResult.Error(e)
                }
            }
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1, writing only bytesRead bytes; for example,
     * 20000 bytes arrive as 8192, 8192 and 3616. Both streams are closed in finally, whether or
     * not the copy succeeds.
     */
    private fun copy(inputStream: InputStream, file: File) {
        // Creates the file, or truncates it if it already exists.
        val outputStream = FileOutputStream(file)
        try {
            // 复制流数据
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } finally {
            inputStream.closeQuietly()
            outputStream.closeQuietly()
        }
    }
}
