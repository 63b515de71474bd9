// Stands in for Android Components' browser-state download entry (not served).
package mozilla.components.browser.state.state.content

import android.os.Environment
import java.util.UUID

data class DownloadState(
    val url: String,
    val fileName: String? = null,
    val contentType: String? = null,
    val contentLength: Long? = null,
    val status: Status = Status.INITIATED,
    val directoryPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
    val sessionId: String? = null,
    val skipConfirmation: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
    val createdTime: Long = System.currentTimeMillis(),
) {
    val filePath: String get() = "$directoryPath/$fileName"

    enum class Status { INITIATED, DOWNLOADING, PAUSED, CANCELLED, FAILED, COMPLETED }
}
