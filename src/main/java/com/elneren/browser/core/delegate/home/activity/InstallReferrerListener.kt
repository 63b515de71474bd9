/*
 * Receives the result of the Play install-referrer connection and records where the install came
 * from. The response code picks the value. On success it is the referrer string. If the API is
 * unsupported or the service is unavailable, it is a fixed marker instead. That value is saved in
 * the settings singleton. It is also set as a user property, but only when the application
 * delegate singleton exists. The client connection is closed after every response code, whether
 * handled or not.
 */
package com.elneren.browser.core.delegate.home.activity

import android.app.Application
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.application.MaxBrowserApplicationDelegate

/**
 * 用户获取安装应用信息监听器
 */
class InstallReferrerListener(
    private val referrerClient: InstallReferrerClient,
    private val application: Application,
) : InstallReferrerStateListener {
    /**
     * Only logs the disconnect; no reconnect is attempted here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        // Try to restart the connection on the next request to
        // Google Play by calling the startConnection() method.
        Log.e("MaxHome", "InstallReferrer, Try to restart the connection on the next request to Google Play by calling the startConnection() method.")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Response codes other than the three handled below store nothing, but still reach
        // endConnection() at the end.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                Log.e("MaxHome", "InstallReferrer, Connection established.")
                // Referrer details are read only after an OK code, once the connection is
                // established. The click time, install time and instant flag are only logged, and
                // just the referrer string is kept.
                val response = referrerClient.installReferrer
                val referrerUrl = response.installReferrer
                val referrerClickTime = response.referrerClickTimestampSeconds
                val appInstallTime = response.installBeginTimestampSeconds
                val instantExperienceLaunched = response.googlePlayInstantParam
                Log.e("MaxHome", "installReferrer: $referrerUrl referrerClickTime: $referrerClickTime appInstallTime: $appInstallTime instantExperienceLaunched: $instantExperienceLaunched")

                // The setting is stored first, so it is kept even when the user property below is
                // skipped.
                MaxBrowserSettings.instance.installReferrer = referrerUrl
                // The user property is set only once the application delegate singleton exists;
                // otherwise only the setting holds the value.
                if (MaxBrowserApplicationDelegate.singleton != null) {
                    MaxBrowserApplicationDelegate.setUserProperty(application, "install_referrer", referrerUrl)
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // API not available on the current Play Store app.
                Log.e("MaxHome", "InstallReferrer, API not available on the current Play Store app.")
                // Fixed marker strings let the stored setting tell these failure cases apart from
                // a real referrer string.
                MaxBrowserSettings.instance.installReferrer = "not_supported"
                if (MaxBrowserApplicationDelegate.singleton != null) {
                    MaxBrowserApplicationDelegate.setUserProperty(application, "install_referrer", "not_supported")
                }
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // Connection couldn't be established.
                Log.e("MaxHome", "InstallReferrer, Connection couldn't be established.")
                MaxBrowserSettings.instance.installReferrer = "unavailable"
                if (MaxBrowserApplicationDelegate.singleton != null) {
                    MaxBrowserApplicationDelegate.setUserProperty(application, "install_referrer", "unavailable")
                }
            }
        }
        // Runs after every branch, including unhandled codes, so the client is closed once the
        // result is handled.
        referrerClient.endConnection()
    }
}
