package com.elneren.browser.core.ext

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.getUpdateAppInfo

/**
 * Whether the update dialog should open on this page: never on an excluded screen; always while
 * the installed version is below force_version_code; below recommend_version_code only until
 * max_show_count_of_duration shows have been counted in the current max_show_duration hours.
 */
fun Activity.shouldUpdateAppDialogShow(pageName: String): Boolean {
    val updateAppInfo = getUpdateAppInfo() ?: return false
    val excludeActivities = updateAppInfo.excludeActivities ?: emptyList()
    if (excludeActivities.contains(pageName) || excludeActivities.contains(javaClass.simpleName)) {
        return false
    }
    val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfoCompat(packageName))
    if (updateAppInfo.forceVersionCode > versionCode) {
        return true
    }
    if (updateAppInfo.recommendVersionCode <= versionCode) {
        return false
    }
    val settings = MaxBrowserSettings.getInstance()
    val isOverTheDuration = System.currentTimeMillis() - settings.firstTimeOfShowingUpdateAppDialogInDuration >=
        updateAppInfo.maxShowDuration * 3600000L
    return isOverTheDuration || settings.updateAppDialogShowCount < updateAppInfo.maxShowCountOfDuration
}

@JvmName("shouldUpdateAppDialogShowFor")
fun shouldUpdateAppDialogShow(activity: Activity, pageName: String): Boolean =
    activity.shouldUpdateAppDialogShow(pageName)
