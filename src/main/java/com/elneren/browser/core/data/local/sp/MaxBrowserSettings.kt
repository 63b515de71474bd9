/*
 * Exposes the app's persisted flags, counters, timestamps and ids as Kotlin properties, each
 * delegated to a preference helper that reads and writes one key of a single private
 * SharedPreferences file. Keys come from string resources, so the Context passed in is used only
 * while the object is being built. After that, the helpers reach the file through the preferences
 * field required by MaxPreferencesHolder. A process-wide instance is kept in the companion, and it
 * must be assigned before getInstance or instance is read.
 */
package com.elneren.browser.core.data.local.sp

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.elneren.browser.core.R
import com.elneren.browser.core.ext.createUuid

class MaxBrowserSettings(appContext: Context) : MaxPreferencesHolder {
    /**
     * Delegates reach this file through thisRef.preferences on each access, as StringPreference
     * does, so no value is cached in this class.
     */
    override val preferences: SharedPreferences =
        appContext.getSharedPreferences("max_browser_core_preferences", Context.MODE_PRIVATE)

    var hasStatusDetailTourShownFirstTime: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_has_status_detail_tour_shown_first_time),
        false
    )

    var hasGrantStatusDirectoryPermissionDialogShownFirstTime: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_has_grant_status_directory_permission_dialog_shown_first_time),
        false
    )

    var savedScannedStatusDirectoryName: String by StringPreference(
        appContext.getString(R.string.pref_key_saved_scanned_status_directory_name),
        ""
    )

    /**
     * Int and Long preferences take the default first and the key second, the reverse of the
     * Boolean and String ones, so keep that order when adding fields.
     */
    var lastImageReaderBackgroundColor: Int by IntPreference(
        Color.BLACK,
        appContext.getString(R.string.pref_key_last_image_reader_background_color)
    )

    private var _userID: String by StringPreference(
        appContext.getString(R.string.pref_key_user_id),
        ""
    )

    val userID: String
        @JvmName("userID") get() = getUserID()

    // Creates and persists a new id the first time one is requested.
    fun getUserID(): String {
        // An empty string is the stored default, so it marks an id not yet created. For example,
        // on the first call the key is absent, the read yields "", and a new uuid is written and
        // then read back.
        if (_userID == "") {
            _userID = createUuid()
        }
        return _userID
    }

    var firstTimeOfShowingUpdateAppDialogInDuration: Long by LongPreference(
        0,
        appContext.getString(R.string.pref_key_first_time_of_showing_update_app_dialog_in_duration)
    )

    var updateAppDialogShowCount: Int by IntPreference(
        0,
        appContext.getString(R.string.pref_key_update_app_dialog_show_count)
    )

    var _ratingAppColdStartCounter: Int by IntPreference(
        0,
        appContext.getString(R.string.pref_key_rating_app_cold_start_counter)
    )

    var _firstTimeOfAddingRatingAppColdStartCounter: Long by LongPreference(
        0,
        appContext.getString(R.string.pref_key_first_time_of_adding_rating_app_cold_start_counter)
    )

    var installReferrer: String by StringPreference(
        appContext.getString(R.string.pref_key_install_referrer),
        "no_install_referrer"
    )

    var isAfterUpdatingTheme: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_is_after_updating_theme),
        false
    )

    var hasCheckedSettingDefaultBrowserAfterColdStartingApp: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_has_checked_setting_default_browser_after_cold_starting_app),
        false
    )

    var firstTimeOfShowingDefaultBrowserDialog: Long by LongPreference(
        0,
        appContext.getString(R.string.pref_key_first_time_of_showing_default_browser_dialog)
    )

    var countOfShowingDefaultBrowserDialog: Int by IntPreference(
        0,
        appContext.getString(R.string.pref_key_count_of_showing_default_browser_dialog)
    )

    var isFirstTimeToShowDefaultBrowserDialog: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_is_first_time_to_show_default_browser_dialog),
        true
    )

    var vpnLastServerID: Int by IntPreference(
        -1,
        appContext.getString(R.string.pref_key_vpn_last_server_id)
    )

    var vpnLastPortID: Int by IntPreference(
        -1,
        appContext.getString(R.string.pref_key_vpn_last_port_id)
    )

    var fullScreenStyleDefaultBrowserSettingDialogHadShowed: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_full_screen_style_default_browser_setting_dialog_has_showed),
        false
    )

    var isFirstTimeToSystemDefaultBrowserChooserDialog: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_is_first_time_to_system_default_browser_chooser_dialog),
        true
    )

    var isGetDefaultBrowserGroupCloudConfig: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_is_get_default_browser_group_cloud_config),
        false
    )

    /**
     * System.currentTimeMillis() is evaluated once, when this object is built. An unset value
     * therefore reads as the construction time, not the time of the read, and the same holds for
     * the two fields below.
     */
    var vpnConnectingStartTime: Long by LongPreference(
        System.currentTimeMillis(),
        appContext.getString(R.string.pref_key_vpn_connecting_start_time)
    )

    var vpnAuthorizingStartTime: Long by LongPreference(
        System.currentTimeMillis(),
        appContext.getString(R.string.pref_key_vpn_authorizing_start_time)
    )

    var vpnUsingStartTime: Long by LongPreference(
        System.currentTimeMillis(),
        appContext.getString(R.string.pref_key_vpn_using_start_time)
    )

    var hasEnterVpnPage: Boolean by BooleanPreference(
        appContext.getString(R.string.pref_key_has_enter_vpn_page),
        false
    )

    var versionCodeWhenFirstOpen: Long by LongPreference(
        -1L,
        appContext.getString(R.string.pref_key_version_code_when_first_open)
    )

    var userLastSelectedSearchEngine: String by StringPreference(
        appContext.getString(R.string.pref_key_user_last_selected_search_engine),
        "max"
    )

    companion object {
        // @JvmField exposes singleton as a plain static field, so it can be assigned before
        // getInstance is ever called.
        @JvmField
        var singleton: MaxBrowserSettings? = null
        fun getInstance(): MaxBrowserSettings {
            // Throws IllegalAccessException while singleton is still null, and nothing in this
            // class assigns it.
            return singleton ?: throw IllegalAccessException("please init MaxBrowserSettings")
        }

        val instance: MaxBrowserSettings
            // Renamed for the JVM so this property getter does not clash with getInstance().
            @JvmName("instance") get() = getInstance()
    }
}
