/*
 * Sends events to Firebase Analytics, Flurry and AppsFlyer, and sends caught exceptions to
 * Crashlytics. The singleton field must be assigned before instance is read. report forwards the
 * original bundle to Firebase. Flurry gets a string map of the same bundle with user_id added.
 * Firebase calls are skipped when analytics could not be obtained.
 */
package com.elneren.browser.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings

class ReportManager(val appContext: Context) {
    companion object {
        var singleton: ReportManager? = null

        /**
         * Throws IllegalAccessException while singleton is still null.
         */
        val instance: ReportManager get() = singleton ?: throw IllegalAccessException("please init ReportManager")

        /**
         * This gives Java callers a distinct name, since the instance property already compiles to
         * getInstance().
         */
        @JvmName("obtainInstance")
        fun getInstance(): ReportManager = instance

        fun reportCrash(ex: Exception) {
            Log.e("ReportManager", "reportByFlurry error: $ex")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Resolves to null if Firebase.analytics throws. Callers use ?. so Firebase events are then
     * dropped silently.
     */
    private val firebaseAnalytics by lazy {
        try {
            Firebase.analytics
        } catch (ex: Exception) {
            null
        }
    }

    fun report(eventName: String) = report(Bundle(), eventName)

    fun reportCrash(ex: Exception) = Companion.reportCrash(ex)

    fun report(bundle: Bundle = Bundle(), eventName: String) {
        Log.e("ReportManager", "eventName = $eventName, bundle = $bundle")
        val params = HashMap<String, String>()
        // Each value is converted with toString. A null value becomes the text "null", and an Int
        // 5 becomes "5".
        for (key: String in bundle.keySet()) {
            try {
                params[key] = bundle[key].toString()
            } catch (ignore: Exception) {
            }
        }

        // Firebase receives the bundle without user_id, because user_id is only added to the
        // Flurry map.
        firebaseAnalytics?.logEvent(eventName, bundle)
        try {
            // If reading the user ID throws, the Flurry event is skipped and only the error is
            // logged.
            params["user_id"] = MaxBrowserSettings.instance.userID
            FlurryAgent.logEvent(eventName, params)
        } catch (ex: Exception) {
            Log.e("ReportManager", "reportByFlurry error: $ex")
        }
    }

    fun reportAppsFlyer(eventName: String, params: Map<String, Any>) {
        Log.e("ReportManager", "AppsFlyer eventName = $eventName, params = $params")
        AppsFlyerLib.getInstance().logEvent(appContext, eventName, params)
    }

    fun screenView(screenName: String, className: String?) {
        Log.e("ReportManager", "screenName = $screenName, simpleName = $className")
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // className may be null, and the bundle then carries a null screen class.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        })
    }
}
