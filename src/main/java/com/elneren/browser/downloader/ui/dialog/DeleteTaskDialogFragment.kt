/*
 * Shows a confirmation alert before a download task is deleted, and reports the user's
 * confirmation through a listener. The process ID comes from the fragment arguments under
 * "arg_process_id". Delete forwards it to the listener, and Cancel just dismisses the dialog.
 */
package com.elneren.browser.downloader.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elneren.browser.downloader.util.createOnShowListener
import com.elneren.browser.videodownloader.R

class DeleteTaskDialogFragment : DialogFragment() {

    interface DeleteTaskListener {
        fun onConfirmDeleteTask(processId: String)
    }

    /**
     * This is not kept in the arguments, so the caller assigns it directly. If it is null,
     * confirming does nothing.
     */
    var listener: DeleteTaskListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument becomes an empty ID rather than null.
        val processId = arguments?.getString("arg_process_id") ?: ""

        // Dialog construction needs the host activity as its context.
        val context = activity ?: throw IllegalStateException("Activity cannot be null")

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle).apply {
            setTitle(R.string.dialog_title_delete_task)
            setMessage(R.string.dialog_message_delete_task)
            setPositiveButton(R.string.delete) { _, _ ->
                listener?.onConfirmDeleteTask(processId)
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
