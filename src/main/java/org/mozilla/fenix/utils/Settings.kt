/*
 * Keeps the browser's settings in a private shared preferences file that the preference delegates
 * read and write through the overridden preferences. Each property is stored under its own key
 * with a default, and nothing here keeps the start-on-home options mutually exclusive.
 * Default-browser status is not stored: it is asked of the package manager on each read.
 */
package org.mozilla.fenix.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import com.elneren.browser.core.data.local.sp.BooleanPreference
import com.elneren.browser.core.data.local.sp.LongPreference
import com.elneren.browser.core.data.local.sp.MaxPreferencesHolder

/**
 * The browser's settings, kept in its own preferences file.
 */
class Settings(private val appContext: Context) : MaxPreferencesHolder {
    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    override val preferences: SharedPreferences =
        appContext.getSharedPreferences("fenix_preferences", Context.MODE_PRIVATE)

    /**
     * True when this app is the system's default browser.
     */
    val isDefaultBrowserBlocking: Boolean
        get() = appContext.packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY,
        )?.activityInfo?.packageName == appContext.packageName

    /**
     * Defaults to true, while the other two start-on-home options default to false.
     */
    var openHomepageAfterFourHoursOfInactivity by BooleanPreference("pref_key_start_on_home_after_four_hours", true)
    var alwaysOpenTheHomepageWhenOpeningTheApp by BooleanPreference("pref_key_start_on_home_always", false)
    var alwaysOpenTheLastTabWhenOpeningTheApp by BooleanPreference("pref_key_start_on_home_never", false)
    /**
     * Stays 0 until a time is stored.
     */
    var lastBrowseActivity by LongPreference("pref_key_last_browse_activity_time", 0L)
    var openLinksInExternalApp by BooleanPreference("pref_key_open_links_in_external_app", false)
    var allowScreenshotsInPrivateMode by BooleanPreference("pref_key_allow_screenshots_in_private_mode", false)
}
