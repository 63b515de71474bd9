/*
 * Application-wide lifecycle observer. It logs most activity transitions at error level, except
 * onActivitySaveInstanceState, which is empty. On each pause it also records which activity
 * paused.
 */
package com.elneren.browser.core.delegate.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * The lint check is silenced because TAG is 25 characters long, above the 23-character limit that
 * older Android versions enforce on log tags.
 */
@SuppressLint("LongLogTag")
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * The field is declared lateinit but set to an empty string in init, so reading it never
     * throws. It stays empty until the first pause, then holds the localClassName of the most
     * recently paused activity.
     */
    lateinit var lastPausedActivityLocalClassName: String

    init {
        lastPausedActivityLocalClassName = ""
    }


    override fun onActivityPaused(activity: Activity) {
        Log.e(TAG, "onActivityPaused $activity")
        // This is overwritten on every pause, so only the latest value is kept.
        lastPausedActivityLocalClassName = activity.localClassName
    }


    override fun onActivityResumed(activity: Activity) {
        Log.e(TAG, "onActivityResumed $activity")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e(TAG, "onActivityCreated $activity")

    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e(TAG, "onActivityDestroyed $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        Log.e(TAG, "onActivityStarted $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e(TAG, "onActivityStopped $activity")
    }

    companion object {
        private const val TAG = "ActivityLifecycleListener"
    }
}
