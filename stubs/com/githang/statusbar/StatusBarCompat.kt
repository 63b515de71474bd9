// Stands in for the com.githang status-bar-compat library (not served): sets the status bar colour
// and light appearance through the platform.
package com.githang.statusbar

import android.view.View
import android.view.Window

class StatusBarCompat {
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    companion object {
        @JvmField
        val IMPL = StatusBarCompat()
    }
}

class LightStatusBarCompat {
    fun setLightStatusBar(window: Window) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    companion object {
        @JvmField
        val IMPL = LightStatusBarCompat()
    }
}
