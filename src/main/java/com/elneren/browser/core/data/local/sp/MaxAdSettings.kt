/*
 * Stores per-placement ad values in a private SharedPreferences file; each delegated property
 * reads or writes it on every access, defaulting to 0. Callers must assign singleton before
 * reading instance.
 */
package com.elneren.browser.core.data.local.sp

import android.content.Context
import android.content.SharedPreferences
import com.elneren.browser.core.R

class MaxAdSettings(appContext: Context) : MaxPreferencesHolder {
    override val preferences: SharedPreferences =
        appContext.getSharedPreferences("max_ad_settings_preferences", Context.MODE_PRIVATE)

    /**
     * Keys join a shared string resource with a placement suffix, so a base key K becomes
     * K_app_open and K_home_native, keeping the placements apart.
     */
    var appOpenAdFirstTimeOfDailyShowing by
        LongPreference(0L, appContext.getString(R.string.pref_key_ad_first_time_of_daily_showing) + "_app_open")
    var appOpenAdDailyShowCount by
        IntPreference(0, appContext.getString(R.string.pref_key_ad_daily_show_count) + "_app_open")

    var homeNativeAdFirstTimeOfDailyShowing by
        LongPreference(0L, appContext.getString(R.string.pref_key_ad_first_time_of_daily_showing) + "_home_native")
    var homeNativeAdDailyShowCount by
        IntPreference(0, appContext.getString(R.string.pref_key_ad_daily_show_count) + "_home_native")

    companion object {
        // Must be assigned before instance is read.
        @JvmField
        var singleton: MaxAdSettings? = null
        val instance: MaxAdSettings
            get() = singleton
                ?: throw IllegalAccessException("please init MaxAdSettings")

        // Renamed for the JVM because the instance property already generates a getInstance()
        // getter.
        @JvmName("obtainInstance")
        fun getInstance(): MaxAdSettings = instance
    }
}
