/*
 * Base for full-screen, frameless dialog fragments. onCreate applies a no-frame style, and onStart
 * stretches the window to fill the screen. onViewCreated makes a tap on R.id.root_view hide the
 * soft keyboard and reports a screen view using screenName and the subclass's simple name.
 * isDismissed becomes true once the dialog is dismissed.
 */
package com.elneren.browser.core.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager

abstract class BaseDialogFragment: DialogFragment() {
    abstract val screenName: String
    var isDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MaxBaseDialogFragmentStyle)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDismissed = true
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the layout has no root_view, no listener is set and taps do not hide the keyboard.
        this.view?.findViewById<View>(R.id.root_view)?.setOnClickListener {
            this.view?.let {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(this.view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Runs on every view creation and throws IllegalAccessException when
        // ReportManager.singleton is null, so ReportManager must be set up before any subclass
        // shows its view.
        val reportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        reportManager.screenView(screenName, this.javaClass.simpleName)
    }
}
