/*
 * Fetches Firebase Remote Config and reads typed values out of it. fetch applies the settings and
 * the XML defaults, then returns the fetchAndActivate task. The getters read whatever values are
 * active when they are called. The JSON getters parse strings with Gson. Every getter swallows
 * exceptions and returns an empty list, false or null instead.
 */
package com.elneren.browser.core

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.elneren.browser.core.data.remote.entities.UpdateAppInfo
import com.elneren.browser.core.data.remote.entities.ad.AdConfig

object RemoteConfigManager {
    fun fetch(): Task<Boolean> {
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply {
                // An interval of 0 means each fetch goes to the server instead of reusing cached
                // values.
                minimumFetchIntervalInSeconds = 0
            }.build())
            setDefaultsAsync(R.xml.max_remote_config_defaults)
        }.fetchAndActivate()
    }
}

fun getAdConfigs(): ArrayList<AdConfig> {
    return arrayListOf<AdConfig>().apply {
        try {
            // Gson returns null for an empty string, so the elvis yields an empty array. Malformed
            // JSON throws and leaves the list empty.
            addAll(Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("ad_config"), Array<AdConfig>::class.java) ?: arrayOf())
        } catch (ex: Exception) {
        }
    }
}

fun isAdTaboolaEnabled(): Boolean {
    return try {
        FirebaseRemoteConfig.getInstance().getBoolean("ad_taboola_enable")
    } catch (ex: Exception) {
        false
    }
}

fun getUpdateAppInfo(): UpdateAppInfo? {
    return try {
        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("update_app_info"), UpdateAppInfo::class.java)
    } catch (ex: Exception) {
        null
    }
}

fun getVpnServerBlackList(): ArrayList<Int> {
    return arrayListOf<Int>().apply {
        try {
            // This uses the same null and exception fallback as getAdConfigs, so a missing or
            // invalid key gives an empty list.
            val vpnServerBlackList = Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("vpn_server_black_list"), Array<Int>::class.java) ?: arrayOf()
            vpnServerBlackList.forEach { add(it) }
        } catch (ex: Exception) {
        }
    }
}
