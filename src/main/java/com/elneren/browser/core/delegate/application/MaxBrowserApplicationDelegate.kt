/*
 * Holds a process-wide flag and a companion that stores one delegate instance. The companion also
 * has a helper that sends each user property to Flurry and Firebase Analytics.
 */
package com.elneren.browser.core.delegate.application

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics

@JvmField
var sHasAppOpenShown: Boolean = false

class MaxBrowserApplicationDelegate {
    lateinit var application: Application

    companion object {
        /**
         * Null until the Application assigns it.
         */
        var singleton: MaxBrowserApplicationDelegate? = null

        /**
         * Logs the pair, then writes the same key and value to both analytics SDKs, so they stay
         * in step.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun setUserProperty(application: Application, key: String, propertyValue: String) {
            Log.e("MaxBrowser", "user property $key $propertyValue")

            // Flurry only logs a warning while it is not initialized.
            FlurryAgent.UserProperties.add(key, propertyValue)

            FirebaseAnalytics.getInstance(application.applicationContext).run {
                setUserProperty(key, propertyValue)
            }
        }
    }
}
