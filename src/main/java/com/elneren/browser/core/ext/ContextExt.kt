/*
 * Context extensions for checking runtime permissions and for opening this app's system settings
 * page, where a failure is logged and passed to ReportManager.
 */
package com.elneren.browser.core.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.elneren.browser.core.ReportManager

/**
 * Passes only if every permission is granted, stopping at the first denial. An empty argument list
 * returns true.
 */
fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Open Application Settings
 */
fun Context.openApplicationDetailsSettings() {
    // A failed launch is logged, then throws if ReportManager is uninitialized, and otherwise is
    // reported.
    try {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    } catch (e: Exception) {
        Log.e(this.getTAG(), "openApplicationDetailsSettings: error: $e")
        if (ReportManager.singleton == null) {
            throw IllegalAccessException("please init ReportManager")
        }
        ReportManager.reportCrash(e)
    }
}
