package com.elneren.browser.core.feature.qrcode.shortcut

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.DialogFragment
import com.elneren.browser.core.R

/**
 * Offers a home-screen shortcut that opens the QR scanner, through the action the scanner's
 * activity and the splash gate know as a shortcut launch.
 */
class QrcodeShortcutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.max_create_shortcut)
            .setMessage(R.string.max_qrcode_shortcut_desc)
            .setPositiveButton(R.string.max_ok) { _, _ -> requestPinShortcut(requireContext()) }
            .setNegativeButton(R.string.max_cancel, null)
            .create()
    }

    private fun requestPinShortcut(context: Context) {
        val intent = Intent("com.elneren.browser.core.OPEN_QRCODE_SCANNER").setPackage(context.packageName)
        val shortcut = ShortcutInfoCompat.Builder(context, "qrcode_scanner")
            .setShortLabel(context.getString(R.string.max_qrcode_scanner))
            .setIcon(IconCompat.createWithResource(context, R.drawable.max_ic_qrcode_scanner))
            .setIntent(intent)
            .build()
        if (!ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
            Toast.makeText(context, R.string.max_qrcode_shortcut_unsupported, Toast.LENGTH_LONG).show()
        }
    }
}
