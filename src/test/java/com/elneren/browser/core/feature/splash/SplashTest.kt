/*
 * Exercises the app-open ad gate that decides whether a page first routes through SplashActivity.
 * The JSON in appOpenConfig is the remote ad_config: one app_open placement allowed once a day,
 * for shortcut entry only. The tests set remote config and AppOpenAd.testFill before building
 * activities. tearDown clears the process-wide sHasAppOpenShown flag and testFill, so an ad shown
 * in one test does not affect the next.
 */
package com.elneren.browser.core.feature.splash

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RobolectricTestRunner
import com.elneren.browser.core.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.delegate.application.sHasAppOpenShown
import com.elneren.browser.core.feature.qrcode.QrcodeActivity
import com.elneren.browser.core.feature.reportedEvents
import com.elneren.browser.core.feature.setRemoteConfig
import com.elneren.browser.core.feature.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The page is opened with this shortcut action. The config below enables app-open for shortcut
     * entries and disables it for launcher ones.
     */
    private val shortcut = Intent("com.elneren.browser.core.OPEN_QRCODE_SCANNER")
    private val appOpenConfig = """[{"placement":"app_open","ad_type":"app_open",
        "ad_unit_ids":[{"id":"app-open-unit","src_type":"admob"}],
        "show_condition":{"is_enable":true,"daily_show_count":1,
        "app_open_condition":{"nature":{"shortcut":true,"launcher_icon":false}}}}]"""

    @After
    fun tearDown() {
        sHasAppOpenShown = false
        AppOpenAd.testFill = false
    }

    @Test
    fun firstResumeOfAPageShowsTheSplashThenThePageGoesOn() {
        setRemoteConfig("ad_config" to appOpenConfig, "splash_progress_duration" to 5)
        AppOpenAd.testFill = true
        val page = Robolectric.buildActivity(QrcodeActivity::class.java, shortcut).setup()

        // Setting up the page started the splash instead of going straight on, and the splash is
        // then built from that same intent.
        val started = shadowOf(page.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, started).setup()
        // The stand-in's ad closes as soon as it shows, and the splash goes back to the page.
        waitUntil(5_000) { splash.get().isFinishing }
        assertTrue(reportedEvents().containsAll(listOf("load_app_open_cold_start_ad_result", "show_app_open_ad_cold_start")))
        // The single show has used up daily_show_count 1.
        assertEquals(1, MaxAdSettings.getInstance().appOpenAdDailyShowCount)
        // A second page the same day gets no splash.
        val second = Robolectric.buildActivity(QrcodeActivity::class.java, shortcut).setup()
        // The chain gives null when the second page starts no activity at all, and that case also
        // passes.
        assertNotEquals(SplashActivity::class.java.name, shadowOf(second.get()).nextStartedActivity?.component?.className)

        // After the splash has finished, pausing and resuming the first page leaves its navigation
        // on the qrcode destination.
        page.pause().resume()
        val host = page.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.qrcode_dest, host.navController.currentDestination?.id)
    }

    @Test
    fun anAdReadyWhileTheSplashIsPausedLetsThePageGoOn() {
        setRemoteConfig("ad_config" to appOpenConfig, "splash_progress_duration" to 60)
        // The splash is paused right after setup, before any ad can fill.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shortcut).setup().pause()
        // The ad fills only now, when the splash no longer shows it, and the timeout is off.
        AppOpenAd.testFill = true
        splash.get().getViewModel<SplashViewModel>().loadAppOpenAd()
        waitUntil(5_000) { splash.get().isFinishing }
    }

    @Test
    fun appOpenGateKeepsToConfigChannelAndDailyCap() {
        val page = Robolectric.buildActivity(QrcodeActivity::class.java, shortcut).create().get()
        // No ad_config has been set yet, so the gate stays closed.
        assertFalse(page.checkToStartSplashActivity("qrcode"))

        setRemoteConfig("ad_config" to appOpenConfig)
        // With the config in place, a page named splash is refused while qrcode passes.
        assertFalse(page.checkToStartSplashActivity("splash"))
        assertTrue(page.checkToStartSplashActivity("qrcode"))

        MaxAdSettings.getInstance().apply {
            appOpenAdFirstTimeOfDailyShowing = System.currentTimeMillis()
            appOpenAdDailyShowCount = 1
        }
        assertFalse(page.checkToStartSplashActivity("qrcode"))
        // 25 * 3_600_000 ms puts the first show 25 hours back, past a one-day window. The gate
        // opens again and the daily count is reset to 0.
        MaxAdSettings.getInstance().appOpenAdFirstTimeOfDailyShowing = System.currentTimeMillis() - 25 * 3_600_000L
        assertTrue(page.checkToStartSplashActivity("qrcode"))
        assertEquals(0, MaxAdSettings.getInstance().appOpenAdDailyShowCount)

        // A launcher intent is refused because launcher_icon is false. Restoring the shortcut
        // intent afterwards shows that sHasAppOpenShown alone is enough to close the gate.
        page.intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        assertFalse(page.checkToStartSplashActivity("qrcode"))
        page.intent = shortcut
        sHasAppOpenShown = true
        assertFalse(page.checkToStartSplashActivity("qrcode"))
    }
}
