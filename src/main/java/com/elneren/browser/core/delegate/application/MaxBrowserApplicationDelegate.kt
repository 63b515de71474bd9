package com.elneren.browser.core.delegate.application

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.flurry.android.FlurryAgent
import com.flurry.sdk.a
import com.flurry.sdk.`a$27`
import com.flurry.sdk.cx
import com.google.android.gms.internal.measurement.zzdt
import com.google.android.gms.internal.measurement.zzef
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Top-level flag exposed as a static field to Java callers.
 */
@JvmField
var sHasAppOpenShown: Boolean = false

class MaxBrowserApplicationDelegate {
    lateinit var application: Application

    companion object {
        /**
         * Reading it before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var singleton: MaxBrowserApplicationDelegate

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun setUserProperty(application: Application, key: String?, propertyValue: String) {
            Log.e("MaxBrowser", "user property $key $propertyValue")

            // The Flurry path is skipped when FlurryAgent.b() is false. When a.b_5 is false it
            // only logs a warning.
            if (FlurryAgent.b()) {
                val flurryAgent = a.a()
                if (!a.b_5.get()) {
                    cx.b(2, "Invalid call to UserProperties.add. Flurry is not initialized")
                } else {
                    flurryAgent.runAsync(`a$27`(key, propertyValue))
                }
            }

            // The Firebase write runs whatever the outcome of the Flurry branch.
            FirebaseAnalytics.getInstance(application.applicationContext).run {
                val measurement: zzef = zzb
                measurement.zzV(
                    zzdt(
                        measurement, null,
                        key, propertyValue,
                        false
                    )
                )
            }
        }
    }
}
