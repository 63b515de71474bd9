/*
 * Builds the status list shown for one list type by gathering media files into StatusInfo records
 * and publishing them as list items through LiveData. For the WhatsApp type it finds recent .jpg,
 * .jpeg, .gif, .mp4 and .webp files, using a saved document-tree permission on Android Q and later
 * or direct directory scans before that. It then also queries MediaStore on every version and
 * copies each hit into app-private storage. For the downloaded type it reads the app's own
 * downloaded and edited folders and joins each file to its download history by MD5.
 * refreshOriginalStatuses drives a run: it takes a busy flag, loads through loadOriginalStatuses,
 * refills statusInfoCache, then posts the new list and clears the refreshing state.
 */
package com.elneren.browser.core.feature.status.list

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elneren.browser.core.MaxBrowserConstant
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.QueryDocRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import com.elneren.browser.core.ext.createStatusFileName
import com.elneren.browser.core.ext.getExtension
import com.elneren.browser.core.feature.doc.QueriedData
import com.elneren.browser.core.feature.status.StatusFormat
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.utils.Md5Util
import java.io.File
import java.util.concurrent.TimeUnit

class StatusListViewModel(
    val listType: StatusListType,
    private val queryDocRepository: QueryDocRepository,
    private val fileRepository: FileRepository,
    private val statusRepository : StatusRepository
) : BaseViewModel() {
    init {
        Log.e(LOG_TAG, "created: $this in type: $listType")
    }

    /**
     * Holds the StatusInfo list from the latest finished refresh; each refresh clears it and
     * refills it with the new list.
     */
    val statusInfoCache = ArrayList<StatusInfo>()

    /**
     * Receives a new list object on each finished refresh, built from the same data as
     * statusInfoCache.
     */
    val statusList = MutableLiveData<List<StatusListItem>>()
    /**
     * Set true when a refresh starts and false after the new list is posted.
     */
    val isListRefreshing = MutableLiveData(false)

    /**
     * Guard that makes refreshOriginalStatuses ignore calls while a load runs; only the inner load
     * block resets it.
     */
    var isOriginalStatusesRefreshing = false

    var statusInfoToDownload : StatusInfo? = null


    @Suppress("CascadeIf")
    private suspend fun loadOriginalStatuses(appContext: Context): java.util.ArrayList<StatusInfo> {
        val startTime = System.currentTimeMillis()
        val rawList = java.util.ArrayList<StatusInfo>()

        // Any exception from either loader is reported and an empty list is returned; if
        // ReportManager.singleton is null, the catch block itself throws IllegalAccessException.
        try {
            when (listType) {
                StatusListType.WHATSAPP -> {
                    rawList.addAll(getWhatsAppStatuses(appContext))
                }
                StatusListType.DOWNLOADED -> {
                    rawList.addAll(getDownloadedStatuses(appContext))
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "statusUseCase.getStatus() 失敗: $e")
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).reportCrash(e)
        }

        val endTime = System.currentTimeMillis()

        return rawList
    }

    /**
     * Reads every supported media file from the downloaded and edited status folders under
     * filesDir. No age limit applies here, unlike the WhatsApp list.
     */
    suspend fun getDownloadedStatuses(appContext: Context): java.util.ArrayList<StatusInfo> {
        val downloadedDirStrings = listOf<String>(
            File(appContext.filesDir, "downloaded/statuses").absolutePath,
            File(appContext.filesDir, "edited/statuses").absolutePath
        )
        val downloadedRawList = ArrayList<File>()    // 전처리 전의 raw 리스트
        downloadedDirStrings.forEach {
            val downloadedDirString = it

            val downloadedDir = File(downloadedDirString)
            // Creating the folders first means a fresh install lists an empty folder; a null from
            // listFiles still becomes an empty list.
            downloadedDir.mkdirs()

            downloadedRawList.addAll(
                downloadedDir.listFiles { file ->
                    val name = file.name
                    // Extensions are matched case-insensitively here, so "A.JPG" is kept.
                    name.endsWith(".jpg", true) || name.endsWith(".jpeg", true) ||
                        name.endsWith(".gif", true) ||
                        name.endsWith(".mp4", true) || name.endsWith(".webp", true)
                }?.toList() ?: emptyList()
            )
        }

        val statusList = java.util.ArrayList<StatusInfo>()    // 전처리 후의 최종 리스트
        downloadedRawList.forEach {
            val dFile = it

            // The file's MD5 is the key into the download history and later the key for removing
            // duplicates.
            val md5 = Md5Util.getFileMD5(dFile)
            val downloadingHistory =
                statusRepository.getDownloadedStatusInfoHistory(md5)
            // A missing history entry or a stored type of 0 both become TYPE_STATUS_SOURCE_STRING
            // (2); any other stored value is kept as it is.
            var originalSourceType = downloadingHistory?.originalSourceType ?: 0
            originalSourceType = if (originalSourceType == 0)
                TYPE_STATUS_SOURCE_STRING
            else
                originalSourceType
            // Without history the original source is the local file path itself.
            val originalSource = downloadingHistory?.originalSource ?: dFile.toString()
            val statusUri = dFile.toString()
            val coverUri = statusUri
            // Only an extension of "mp4" gives VIDEO; every other kept extension, e.g. "x.webp" or
            // "x.gif", maps to StatusFormat.IMAGE.
            var type = if (dFile.getExtension() == "mp4") STATUS_TYPE_VIDEO else STATUS_TYPE_GIF
            val lastModify = dFile.lastModified()

            statusList.add(
                StatusInfo(
                    md5,
                    originalSource,
                    originalSourceType,
                    statusUri,
                    coverUri,
                    type,
                    lastModify,
                    StatusInfo.DataType.DOWNLOADED
                )
            )
        }

        // Sorted newest first and reduced to one entry per MD5, so identical files in both folders
        // appear once.
        return statusList.sortAndDistinctStatusInfoList()
    }

    /**
     * Gathers recent WhatsApp statuses from two sources, a version-dependent scan followed by a
     * MediaStore query, and copies each file into app storage before building its StatusInfo.
     */
    suspend fun getWhatsAppStatuses(appContext: Context): java.util.ArrayList<StatusInfo> {
        val statusList = java.util.ArrayList<StatusInfo>()    // 전처리 후의 최종 리스트

        var scanMethod: String

        // On Android Q and later the files are reached through the document tree of a persisted
        // directory permission; older versions read file paths directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scanMethod = "new"

            val prefs = appContext.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val prefKey = appContext.getString(R.string.pref_key_directory_access_permission_uri)
            var permissionDirUri =
                prefs.getString(prefKey, "")
                    ?: ""    // WhatsApp/media 디렉토리 접근용 권한 uri

            // With no saved permission URI, a fixed default tree URI is queried instead.
            if (permissionDirUri == "")
                permissionDirUri =
                    "content://com.android.externalstorage.documents/tree/primary%3A" +
                        "Android%2Fmedia"

            // The predicate keeps a document only when it has a supported extension
            // (case-sensitive), is not ".nomedia", has a URI containing both "Media" and
            // ".Statuses", and was modified less than 24 hours ago. For example, a file modified
            // 25 hours ago gives 25h >= 24h and is dropped.
            queryDocRepository.queryDocumentFromDocumentTree(appContext, Uri.parse(permissionDirUri)) { queriedData ->
                val queriedDataUriString = queriedData.sourceUri.toString()
                val queriedDataFileName = queriedData.sourceFileName
                if (!queriedDataFileName.endsWith(".jpg") && !queriedDataFileName.endsWith(".jpeg") &&
                    !queriedDataFileName.endsWith(".gif") &&
                    !queriedDataFileName.endsWith(".mp4") && !queriedDataFileName.endsWith(".webp")
                ) {
                    false
                } else if (queriedData.mimeType == ".nomedia") {
                    false
                } else if (!queriedDataUriString.contains("Media") ||
                    !queriedDataUriString.contains(".Statuses")
                ) {
                    false
                }
                // .Statuses 디렉토리에 들어 있는 파일중
                // 1일(24시간) 이내에 스캔된 파일들만 다운로드 가능
                else if (System.currentTimeMillis() - queriedData.lastModified >= TimeUnit.DAYS.toMillis(
                        1
                    )
                ) {
                    false
                } else true

            }.forEach { queriedData ->
                val newScannedStatusUri = queriedData.sourceUri

                // A null result means the copy failed or gave nothing, and that document is
                // skipped.
                fileRepository.copyStatusFileToScannedDir(
                    appContext,
                    newScannedStatusUri
                )?.let {
                    statusList.add(
                        toScannedStatusInfo(queriedData, it)
                    )
                }
            }
        } else {
            scanMethod = "old"

            val scannedStatusesToNeedToDownload = ArrayList<QueriedData>()    // 전처리 전의 raw 리스트

            val dirPathsToScan = ArrayList<String>()    // 스캔 대상 디렉토리(WhatsApp, 그리고 그 클론들)
            // Besides the WhatsApp-style folders, a "StatusKeeper" folder at the external storage
            // root is scanned.
            dirPathsToScan.add(
                File(
                    Environment.getExternalStorageDirectory(),
                    "StatusKeeper"
                ).absolutePath
            )
            // The first element of each WHATSAPP_INFO_LIST pair is used as a folder name, giving
            // "<external>/<first>/Media/.Statuses".
            MaxBrowserConstant.WHATSAPP_INFO_LIST.forEach {
                dirPathsToScan.add("${Environment.getExternalStorageDirectory()}/${it.first}/Media/.Statuses")
            }

            dirPathsToScan.forEach {
                scannedStatusesToNeedToDownload.addAll(
                    queryDocRepository.queryDocumentFromPath(it) { file ->
                        if (!file.name.endsWith(".jpg") && !file.name.endsWith(".jpeg") &&
                            !file.name.endsWith(".gif") &&
                            !file.name.endsWith(".mp4") && !file.name.endsWith(".webp")
                        ) {
                            false
                        } else true
                    }
                )
            }

            // The same file found through more than one path is kept once by URI string, and only
            // files modified within the last 24 hours go on.
            val uniqueScannedStatusesToNeedToDownload =
                scannedStatusesToNeedToDownload.distinctBy { it.sourceUri.toString() }    // 원본 왓츠앱 스테이터스 기준으로 uri 비교?
                    .filter { md ->
                        // .Statuses 디렉토리에 들어 있는 파일중
                        // 1일(24시간) 이내에 스캔된 파일들만 다운로드 가능
                        System.currentTimeMillis() - md.lastModified < TimeUnit.DAYS.toMillis(
                            1
                        )
                    }

            uniqueScannedStatusesToNeedToDownload.forEach {
                val queriedData = it

                val scannedStatusUri = queriedData.sourceUri
                // The scanned URI's path is used directly as a filesystem path for the copy
                // source.
                val scannedStatusFile = File(scannedStatusUri.path!!)

                // Copies the file into scanned/statuses under its own name, then renames it to the
                // name from createStatusFileName. If that name is blank or already present, the
                // fresh copy is deleted, but an existing file with that name is still returned, so
                // a status scanned twice reuses the earlier copy. Any failure is reported and
                // yields null.
                val newScannedStatusFile = try {
                    val statusesDir = File(appContext.filesDir, "scanned/statuses")
                    val newScannedStatusDocFile =
                        File(statusesDir, scannedStatusFile.name)
                    fileRepository.copyFile(
                        scannedStatusFile.absolutePath,
                        newScannedStatusDocFile.absolutePath
                    )

                    if (newScannedStatusDocFile.exists()) {
                        val newScannedStatusFileName = createStatusFileName(newScannedStatusDocFile)

                        val newScannedStatusFile = File(statusesDir, newScannedStatusFileName)
                        Log.e("FileRepository", "copyStatusFileToScannedDir(context: Context, file: File), statusFile = ${newScannedStatusFile}")
                        if (newScannedStatusFileName != null &&
                            newScannedStatusFileName.isNotBlank() &&
                            !newScannedStatusFile.exists()
                        ) {
                            newScannedStatusDocFile.renameTo(newScannedStatusFile)
                        } else {
                            newScannedStatusDocFile.delete()
                        }

                        if (newScannedStatusFile.exists())
                            newScannedStatusFile
                        else
                            null
                    } else {
                        null
                    }

                } catch (e: Exception) {
                    Log.e("FileRepository", "copyStatusFileToScannedDir fail: $e")
                    (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).reportCrash(e)

                    null
                }

                newScannedStatusFile?.let {
                    statusList.add(
                        toScannedStatusInfo(queriedData, it)
                    )
                }
            }

        }

        // This MediaStore pass runs after either scan, on every Android version, and adds to the
        // same statusList.
        val statusDatas = java.util.ArrayList<QueriedData>()    // 전처리 전의 raw 리스트
        // Each segment is matched as a substring, e.g. "%.Statuses%", against relative_path on Q
        // and later or _data before it.
        val mediaPathSegments = arrayListOf("ChatKb", ".Statuses", "StatusKeeper")
        MaxBrowserConstant.WHATSAPP_INFO_LIST.forEach {
            mediaPathSegments.add(it.first)
        }

        mediaPathSegments.forEach { dirName ->
            val queriedDatas = java.util.ArrayList<QueriedData>()
            try {
                val selection =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "relative_path like ? " else "_data like ? "
                val contentUri = MediaStore.Files.getContentUri("external")
                appContext.contentResolver.query(contentUri, null, selection, arrayOf("%$dirName%"), null)
                    ?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(cursor.getColumnIndex("_id"))
                            val displayName = cursor.getString(cursor.getColumnIndex("_display_name"))
                            val size = cursor.getLong(cursor.getColumnIndex("_size"))
                            cursor.getString(cursor.getColumnIndex("mime_type"))
                            val dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"))
                            // The item's source URI is the external Files content URI with the row
                            // id appended.
                            val uri = Uri.withAppendedPath(contentUri, id)
                            if (displayName == null) {
                                cursor.getString(cursor.getColumnIndex("title"))
                            }
                            // date_modified is stored in seconds
                            val queriedData = QueriedData("", uri, "image/*", size, 1000 * dateModified)
                            // .Statuses 디렉토리에 들어 있는 파일중
                            // 1일(24시간) 이내에 스캔된 파일들만 다운로드 가능
                            if (System.currentTimeMillis() - queriedData.lastModified < TimeUnit.DAYS.toMillis(1)) {
                                queriedDatas.add(queriedData)
                            }
                        }
                    }
            } catch (e: Exception) {
                Log.e("QueryDocRepository", "queryImageFromMediaStore fail: $e")
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).reportCrash(e)
            }
            // A failed query for one segment is reported and adds nothing, and the other segments
            // are still queried.
            statusDatas.addAll(queriedDatas)
        }

        // Rows matched by several segments, such as a path containing both ".Statuses" and a
        // WhatsApp folder name, are kept once by URI.
        val uniqueScannedStatuses =
            statusDatas.distinctBy { statusData -> statusData.sourceUri }    // 원본 왓츠앱 스테이터스 기준으로 uri 비교?

        uniqueScannedStatuses.forEach { statusData ->
            fileRepository.copyStatusFileToScannedDir(appContext, statusData.sourceUri)?.let {
                statusList.add(
                    toScannedStatusInfo(statusData, it)
                )
            }
        }

        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(Bundle().apply {
            // The reported count is taken before sorting and MD5 deduplication, so it can exceed
            // the number of items shown.
            putString("result", statusList.size.toString())
            putString("scan_method", scanMethod)
        }, "scan_status")

        // Files copied by both passes share an MD5 and collapse to the newest entry; entries older
        // than one day are dropped again by the file time of the copy.
        return statusList.sortAndDistinctStatusInfoList()
    }

    /**
     * Starts one asynchronous load through the base class helpers; a call made while a load is
     * running returns without doing anything.
     */
    fun refreshOriginalStatuses(appContext: Context) {
        if (isOriginalStatusesRefreshing)
            return
        else
            isOriginalStatusesRefreshing = true

        launchUI {
            isListRefreshing.value = true
        }

        launchDataLoad {
            val statusInfoList = loadOriginalStatuses(appContext)

            launchDataLoad {
                statusInfoCache.clear()
                statusInfoCache.addAll(statusInfoList)

                // Picks the item view type for the whole list: 0 for WhatsApp and 1 for
                // downloaded.
                val statusItemsType =
                    when (listType) {
                        StatusListType.WHATSAPP -> {
                            STATUS_ITEMS_TYPE_WHATSAPP
                        }
                        StatusListType.DOWNLOADED -> {
                            STATUS_ITEMS_TYPE_DOWNLOADED
                        }
                    }

                val statusItems = statusInfoList.map { status ->
                    StatusListItem(statusItemsType, status)
                }
                val updatedStatusList = java.util.ArrayList<StatusListItem>().apply {
                    addAll(statusItems)
                }

                // A new list object is posted so observers always receive a changed value.
                launchUI { statusList.value = updatedStatusList }

                isOriginalStatusesRefreshing = false

                launchUI { isListRefreshing.value = false }
            }
        }
    }

    // Newest first; WhatsApp statuses older than one day are dropped, duplicates by md5 removed
    fun java.util.ArrayList<StatusInfo>.sortAndDistinctStatusInfoList(): java.util.ArrayList<StatusInfo> =
        sortedByDescending { it.lastModify }
            .filter { info ->
                listType != StatusListType.WHATSAPP ||
                    System.currentTimeMillis() - info.lastModify < TimeUnit.DAYS.toMillis(1)
            }
            .distinctBy { it.md5 } as java.util.ArrayList<StatusInfo>

    companion object {
        private const val LOG_TAG = "StatusListViewModel"
        private const val PREF_NAME = "fenix_preferences"

        // Values stored as originalSourceType: 1 for content or document URIs, 2 for file paths or
        // plain strings, 3 for any other scheme.
        private const val TYPE_STATUS_SOURCE_URI = 1
        private const val TYPE_STATUS_SOURCE_STRING = 2
        private const val TYPE_STATUS_UNKNOWN = 3

        // Only two formats are produced; every non-mp4 file is classed as IMAGE.
        private val STATUS_TYPE_VIDEO = StatusFormat.VIDEO
        private val STATUS_TYPE_GIF = StatusFormat.IMAGE

        private const val STATUS_ITEMS_TYPE_WHATSAPP = 0
        private const val STATUS_ITEMS_TYPE_DOWNLOADED = 1

        @JvmStatic
        fun toScannedStatusInfo(queriedData: QueriedData, newScannedStatus: File): StatusInfo {
            val scannedStatusUri = queriedData.sourceUri

            val originalSourceType = when (scannedStatusUri.scheme) {
                "document", "content" -> TYPE_STATUS_SOURCE_URI
                "file" -> TYPE_STATUS_SOURCE_STRING
                else -> TYPE_STATUS_UNKNOWN
            }
            val type = if (newScannedStatus.getExtension() == "mp4") STATUS_TYPE_VIDEO else STATUS_TYPE_GIF
            val md5 = Md5Util.getFileMD5(newScannedStatus)
            val originalSource = scannedStatusUri.toString()
            val uri = newScannedStatus.toString()
            val cover = newScannedStatus.toString()
            val lastModify = newScannedStatus.lastModified()

            return StatusInfo(md5, originalSource, originalSourceType, uri, cover, type, lastModify)
        }
    }
}
