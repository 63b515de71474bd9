/*
 * Defines the documents data and the lookup that fills it. The use case checks access with
 * `hasDocumentsPermission`, asks `QueryDocRepository` for PDFs in the public Download and
 * Documents folders, and maps them to `MyDocumentsItem`, newest first. Without access it returns
 * an empty list flagged as lacking permission, so the UI can offer the request instead.
 */
package org.mozilla.fenix.home.mydocuments

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import com.elneren.browser.core.domain.repository.QueryDocRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class MyDocumentsItem(
    val fileName: String,
    val lastModified: Long,
    val size: Long,
    val uri: Uri,
)

data class MyDocumentsItems(
    val hasPermission: Boolean,
    val items: List<MyDocumentsItem>,
)

/**
 * Finds the PDF files in the device's Download and Documents folders, newest first.
 */
class MyDocumentsUseCase(
    private val queryDocRepository: QueryDocRepository,
    private val readerCacheRepository: ReaderCacheRepository,
) {
    /**
     * All file access and the permission check run on the IO dispatcher.
     */
    suspend operator fun invoke(context: Context): MyDocumentsItems = withContext(Dispatchers.IO) {
        if (!context.hasDocumentsPermission()) {
            return@withContext MyDocumentsItems(hasPermission = false, items = emptyList())
        }
        // Results from both folders are merged before sorting, so the order spans both: a
        // Documents file changed later comes before an older Download file.
        val items = listOf(Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS).flatMap { directory ->
            queryDocRepository.queryDocumentFromPath(Environment.getExternalStoragePublicDirectory(directory).path) {
                // Case is ignored, so report.PDF matches.
                it.extension.equals("pdf", ignoreCase = true)
            }
        }.sortedByDescending { it.lastModified }
            .map { MyDocumentsItem(it.sourceFileName, it.lastModified, it.size, it.sourceUri) }
        MyDocumentsItems(hasPermission = true, items = items)
    }
}

/**
 * Reading other apps' documents needs all-files access from Android R (the app-op the system's
 * all-files setting switches), the storage permission before.
 */
fun Context.hasDocumentsPermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // `unsafeCheckOpNoThrow` returns the app-op mode instead of throwing.
        val mode = getSystemService(AppOpsManager::class.java)
            .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), packageName)
        // `MODE_DEFAULT` means the op was never set explicitly, so the permission check decides.
        mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT &&
            checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    } else {
        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
