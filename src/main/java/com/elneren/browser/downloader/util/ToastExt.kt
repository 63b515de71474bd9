/*
 * Shows short toasts with a custom layout, placed at the bottom of the screen and offset 76 dp
 * upward. The Fragment extension resolves a string resource only while the fragment is added. The
 * general function does nothing for a null context.
 */
package com.elneren.browser.downloader.util

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.elneren.browser.videodownloader.R

fun Fragment.toast(@StringRes stringRes: Int){
    if (isAdded) {
        requireActivity().let {
            toast(it, it.getString(stringRes))
        }
    }
}

/**自定义toast统一样式提示*/
fun toast(context: Context?, message: String) {
    if (context != null) {

        val toastView = LayoutInflater.from(context).inflate(R.layout.item_toast, null)

        toastView.findViewById<TextView>(R.id.text_toast).apply {
            text = message
        }
        Toast(context).apply {
            val displayMetrics = Resources.getSystem().displayMetrics
            // Converts 76 dp to pixels with the system density, e.g. density 2.75 gives 209 px.
            val yOffset = (76 * displayMetrics.density).toInt()
            setGravity(Gravity.BOTTOM, 0, yOffset)
            duration = Toast.LENGTH_SHORT
            view = toastView
        }.show()
    }
}
