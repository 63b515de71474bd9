/*
 * Decides whether an activity opened from a given page should first launch SplashActivity, and
 * launches it if so. It returns false early when the page is the splash itself, sHasAppOpenShown
 * is set, there is no enabled "app_open" config, the launch channel is not allowed, or the daily
 * cap is reached. The channel comes from the activity's intent and is checked against the config's
 * conditions. The daily count and first-show time are read from MaxAdSettings.
 */
package com.elneren.browser.core.feature.splash

import android.app.Activity
import android.content.Intent

import com.elneren.browser.core.getAdConfigs
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.contains
import com.elneren.browser.core.delegate.application.sHasAppOpenShown

fun Activity.checkToStartSplashActivity(fromPage: String): Boolean {
    // Stops the splash from triggering itself.
    if (fromPage == "splash") {
        return false
    }
    if (sHasAppOpenShown) {
        return false
    }
    // config
    val appOpenAdConfig = getAdConfigs().firstOrNull {
        it.placement == "app_open"
    } ?: return false
    if (!appOpenAdConfig.showCondition.isEnable) {
        return false
    }
    // 触发点
    val action: String? = intent?.action
    val fromWhere = intent.getStringExtra("from") ?: ""
    // Shortcut actions are matched first, then a non-empty "from" extra, then launcher extras and
    // categories; for example, ACTION_MAIN with CATEGORY_LAUNCHER and no extras gives
    // NATURE_LAUNCHER_ICON.
    val type = when {
        action == "org.mozilla.fenix.OPEN_PRIVATE_TAB" -> AdConfig.ShowCondition.ChannelType.Type.NATURE_SHORTCUT
        action == "org.mozilla.fenix.OPEN_TAB" -> AdConfig.ShowCondition.ChannelType.Type.NATURE_SHORTCUT
        action == "com.elneren.browser.core.OPEN_QRCODE_SCANNER" -> AdConfig.ShowCondition.ChannelType.Type.NATURE_SHORTCUT
        fromWhere != "" -> AdConfig.ShowCondition.ChannelType.Type.WA_MOD
        else -> {
            val fromAppWidgetLauncher = intent.getBooleanExtra("from_app_widget_launcher", false)
            val fromShortcutLauncher = intent.getBooleanExtra("from_shortcut_launcher", false)
            val categories = intent.categories
            when {
                fromAppWidgetLauncher -> AdConfig.ShowCondition.ChannelType.Type.APP_WIDGET
                fromShortcutLauncher -> AdConfig.ShowCondition.ChannelType.Type.NATURE_LAUNCHER_ICON
                categories?.contains(Intent.CATEGORY_LAUNCHER) == true && action == Intent.ACTION_MAIN ->
                    AdConfig.ShowCondition.ChannelType.Type.NATURE_LAUNCHER_ICON
                else -> AdConfig.ShowCondition.ChannelType.Type.OTHERS
            }
        }
    }
    val channelType: AdConfig.ShowCondition.ChannelType
    // WA_MOD channels are keyed by the "from" extra, all others by fromPage.
    if (type == AdConfig.ShowCondition.ChannelType.Type.WA_MOD) {
        channelType = AdConfig.ShowCondition.ChannelType(type, fromWhere)
    } else {
        channelType = AdConfig.ShowCondition.ChannelType(type, fromPage)
    }
    if (!appOpenAdConfig.showCondition.appOpenCondition.contains(channelType)) {
        return false
    }
    val lastFirstShowTime = MaxAdSettings.getInstance().appOpenAdFirstTimeOfDailyShowing
    val currentTime = System.currentTimeMillis()
    // Reset the daily counter once a day has passed since the first showing
    if (currentTime - lastFirstShowTime >= 24 * 60 * 60 * 1000) {
        MaxAdSettings.getInstance().appOpenAdDailyShowCount = 0
    }
    // A configured cap of 0 blocks every launch, since any count is at least 0.
    if (MaxAdSettings.getInstance().appOpenAdDailyShowCount >= appOpenAdConfig.showCondition.dailyShowCount) {
        return false
    }
    // Returning true tells the caller the splash took over.
    startActivity(Intent(this, SplashActivity::class.java))
    return true
}
