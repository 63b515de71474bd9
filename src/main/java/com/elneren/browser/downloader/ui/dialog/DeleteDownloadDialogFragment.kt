/*
 * Shows a confirmation alert before a downloaded file is deleted, and passes the user's choice to
 * a caller-supplied listener. The URL is read from the fragment arguments when the dialog is
 * built. Delete hands that URL to the listener, and Cancel only dismisses the dialog.
 */
package com.elneren.browser.downloader.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elneren.browser.downloader.util.createOnShowListener
import com.elneren.browser.videodownloader.R

class DeleteDownloadDialogFragment : DialogFragment() {

    interface DeleteDownloadListener {
        fun onConfirmDeleteDownload(url: String)
    }

    /**
     * If this is null, pressing Delete does nothing beyond closing the dialog.
     */
    var listener: DeleteDownloadListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key gives an empty URL, which is still passed on if the user
        // confirms.
        val url = arguments?.getString("arg_url") ?: ""

        // Fails fast if the fragment is not attached to an activity.
        val context = activity ?: throw IllegalStateException("Activity cannot be null")

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle).apply {
            setTitle(R.string.dialog_title_delete_file)
            setMessage(R.string.dialog_message_delete_file)
            setPositiveButton(R.string.delete) { _, _ ->
                listener?.onConfirmDeleteDownload(url)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
        }

        val dialog = builder.create()
        dialog.setOnShowListener(createOnShowListener(dialog))
        return dialog
    }
}
