/*
 * Carries home-activity work that runs after the splash check. afterCheckingSplash marks itself as
 * called and stops if the activity has no intent. Otherwise it runs the supplied callback and
 * forwards a download-status intent to StatusActivity. It then shows the update dialog when the
 * check for the home scene allows it.
 */
package com.elneren.browser.core.delegate.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.feature.splash.SplashState
import com.elneren.browser.core.feature.status.StatusActivity
import com.elneren.browser.core.feature.update.UpdateAppDialog
import com.elneren.browser.core.ext.shouldUpdateAppDialogShow
import org.mozilla.fenix.HomeActivity

/**
 * 首页 Activity 代理类
 */
class MaxHomeActivityDelegate(
    activity: HomeActivity,
    private val supportFragmentManager: FragmentManager,
    private val onAfterCheckingSplashCallback: () -> Unit
) {

    private val activity: Activity = activity
    private var splashState: SplashState = SplashState.Init
    var hasAfterCheckingSplashCalled = false

    fun afterCheckingSplash() {
        // Set before the intent check, so the flag is true even when the method returns early for
        // a missing intent.
        hasAfterCheckingSplashCalled = true
        val intent = activity.intent ?: return
        // The callback runs before intent handling and before the update dialog check.
        onAfterCheckingSplashCallback.invoke()
        handleIntent(activity, intent)

        // 判断是否弹出升级窗
        if (shouldUpdateAppDialogShow(activity, "home")) {
            // The dialog gets an empty arguments bundle and no callback.
            beginTransaction(supportFragmentManager, UpdateAppDialog().apply {
                arguments = Bundle()
                callback = null
            })
        }
    }

    companion object {
        @JvmStatic
        fun handleIntent(activity: Activity, intent: Intent?) {
            // Only intents carrying a download_status extra are forwarded. A null or other intent
            // is ignored. The status and from extras are copied into a new StatusActivity intent.
            if (intent != null &&
                intent.hasExtra("download_status")
            ) {
                val launchIntent = Intent(activity, StatusActivity::class.java)
                val init = intent.getStringExtra("download_status")
                val from = intent.getStringExtra("from")
                launchIntent.putExtra("download_status", init)
                launchIntent.putExtra("from", from)
                activity.startActivity(launchIntent)
            }
        }
    }
}
