/*
 * Once the dialog is shown, its positive and negative buttons each get the bold text style and
 * their own color state list. createOnShowListener simply wraps the given dialog in this listener.
 */
package com.elneren.browser.downloader.util

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.elneren.browser.videodownloader.R

class DialogButtonsStyleListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    /**
     * Runs on show because an AlertDialog has no buttons to return from getButton until it has
     * been created.
     */
    override fun onShow(di: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setTextAppearance(context,R.style.word_bold)
            setTextColor(AppCompatResources.getColorStateList(context, R.color.selector_dialog_btn_positive))
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
            setTextAppearance(context,R.style.word_bold)
            setTextColor(AppCompatResources.getColorStateList(context, R.color.selector_dialog_btn_negative))
        }
    }
}

fun createOnShowListener(dialog: AlertDialog): DialogInterface.OnShowListener = DialogButtonsStyleListener(dialog)
