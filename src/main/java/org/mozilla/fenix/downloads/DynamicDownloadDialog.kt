/*
 * Fills and shows the download bar from one `DownloadState` and the failed flag, then hides it
 * again through `dismiss`, which also notifies the caller through `onDismiss`. The action button
 * either asks the caller to retry by download id, or opens the downloaded file in another app
 * through the app's FileProvider.
 */
package org.mozilla.fenix.downloads

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.elneren.browser.R
import java.io.File
import mozilla.components.browser.state.state.content.DownloadState
import org.mozilla.fenix.databinding.DownloadDialogLayoutBinding

/**
 * The bar at the bottom of the browser that tells how a download ended: a failed one can be tried
 * again, a finished one opened.
 */
class DynamicDownloadDialog(
    private val binding: DownloadDialogLayoutBinding,
    private val downloadState: DownloadState?,
    private val didFail: Boolean,
    private val tryAgain: (String) -> Unit,
    private val onCannotOpenFile: (DownloadState) -> Unit,
    private val onDismiss: () -> Unit,
) {
    fun show() {
        // With no download state, the bar keeps its current visibility and no listeners are set.
        val download = downloadState ?: return
        val context = binding.root.context
        binding.root.visibility = View.VISIBLE
        binding.downloadDialogFilename.text = download.fileName
        binding.downloadDialogTitle.setText(if (didFail) R.string.download_dialog_failed else R.string.download_dialog_completed)
        binding.downloadDialogActionButton.setText(if (didFail) R.string.download_dialog_try_again else R.string.download_dialog_open)
        binding.downloadDialogActionButton.setOnClickListener {
            if (didFail) {
                tryAgain(download.id)
            } else {
                // The file is shared through the provider registered under the package name plus
                // .provider. `getUriForFile` throws if the path lies outside that provider's
                // configured roots.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(download.filePath))
                // The read grant lets the receiving app open the content URI.
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, download.contentType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no app handles this content type, the caller's `onCannotOpenFile` runs
                // instead of starting an activity that would throw.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    onCannotOpenFile(download)
                }
            }
            // Runs after either action, so the bar closes on retry as well as on open.
            dismiss()
        }
        binding.downloadDialogCloseButton.setOnClickListener { dismiss() }
    }

    private fun dismiss() {
        binding.root.visibility = View.GONE
        onDismiss()
    }
}
