/*
 * Robolectric tests of core rules run against the app's real Koin graph, settings singleton,
 * Remote Config and billing manager. They cover the user id, Room-backed repositories, when the
 * update dialog shows, the VPN subscription check and app-open ad loading. Remote Config values
 * come from setRemoteConfig and asynchronous work is awaited with waitUntil. The billing test
 * clears the manager's purchase maps in finally because that manager is a process-wide singleton.
 */
package com.elneren.browser.core

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import com.elneren.browser.core.ext.shouldUpdateAppDialogShow
import com.elneren.browser.core.feature.status.StatusInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import com.elneren.browser.core.feature.setRemoteConfig
import com.elneren.browser.core.feature.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the user id is made once and kept across restarts`() {
        // The id must be 32 upper-case hex characters.
        val id = MaxBrowserSettings.getInstance().getUserID()
        assertTrue(id.matches(Regex("[0-9A-F]{32}")))
        assertEquals(id, MaxBrowserSettings.instance.userID)
        // A new settings object built on the application reads the same id, so the id is stored
        // rather than made again.
        assertEquals(id, MaxBrowserSettings(app).getUserID())
    }

    @Test
    fun `statuses, qr codes and pdf copies are kept in Room`() = runBlocking {
        val koin = GlobalContext.get()
        val statusRepository = koin.get<StatusRepository>()
        val statusInfo = StatusInfo(md5 = "abc")
        statusRepository.saveDownloadedStatusInfoHistory(statusInfo)
        assertEquals(statusInfo, statusRepository.getDownloadedStatusInfoHistory("abc"))
        // An md5 never saved gives null rather than another record.
        assertNull(statusRepository.getDownloadedStatusInfoHistory("other"))

        val qrcodeRepository = koin.get<QrcodeRepository>()
        val saved = qrcodeRepository.saveScannedHistory("https://example.org")
        // The saved entry must be the table's only row.
        assertEquals(listOf(saved), qrcodeRepository.database.qrcodeScannedCacheDao().query())

        val readerCache = koin.get<ReaderCacheRepository>()
        val created = readerCache.createPdfCache("d41d8", "a.pdf", null)
        // Waits so the reopen time is strictly later than the creation time on a millisecond
        // clock.
        Thread.sleep(5)
        val reopened = readerCache.updateLastOpenedDate("d41d8")
        assertEquals("a.pdf", reopened.sourceFileName)
        assertNull(reopened.sourceUri)
        assertTrue(reopened.lastOpenedDate > created.lastOpenedDate)
        // A cache file lives at filesDir/pdf_cache/<md5>.pdf.
        assertEquals(File(app.filesDir, "pdf_cache/d41d8.pdf"), ReaderCacheRepository.getPdfCacheFile(app, "d41d8"))
    }

    @Test
    fun `the update dialog shows while forced, and for a recommended update only within its count`() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val settings = MaxBrowserSettings.getInstance()
        // A recommended update allows at most 2 shows within its duration; with a count of 1 the
        // dialog still shows.
        setRemoteConfig("update_app_info" to """{"recommend_version_code": 5, "max_show_count_of_duration": 2}""")
        settings.updateAppDialogShowCount = 1
        settings.firstTimeOfShowingUpdateAppDialogInDuration = System.currentTimeMillis()
        assertTrue(activity.shouldUpdateAppDialogShow("home"))
        // At a count of 2 the limit is reached and the dialog stays hidden.
        settings.updateAppDialogShowCount = 2
        assertFalse(shouldUpdateAppDialogShow(activity, "home"))
        // A first show 73 hours back lies outside the duration, so the same count of 2 no longer
        // blocks.
        settings.firstTimeOfShowingUpdateAppDialogInDuration = System.currentTimeMillis() - 73 * 3600_000L
        assertTrue(activity.shouldUpdateAppDialogShow("home"))

        // A forced update shows although the count is still 2, but never in the excluded activity
        // named splash.
        setRemoteConfig("update_app_info" to """{"force_version_code": 5, "exclude_activities": ["splash"]}""")
        settings.firstTimeOfShowingUpdateAppDialogInDuration = System.currentTimeMillis()
        assertTrue(activity.shouldUpdateAppDialogShow("home"))
        assertFalse(activity.shouldUpdateAppDialogShow("splash"))
    }

    @Test
    fun `the vpn subscription stays unpaid until the store holds an acknowledged purchase`() {
        val billing = InAppBillingManager.singleton
        // The manager reads its product list from Remote Config, so the test starts once that
        // value is loaded.
        waitUntil { FirebaseRemoteConfig.getInstance().getString("available_vpn_subscribe_list").isNotEmpty() }
        try {
            // A null initCallback marks that the connection's setup has finished.
            waitUntil { billing.initCallback == null }
            assertFalse(billing.hasAcknowledgedVpnPurchase())

            // Adds an unacknowledged VPN purchase for the billing client to report on the next
            // connection.
            BillingClient.testPurchases.add(
                Purchase("""{"orderId":"GPA.1","productId":"max_vpn_subscription","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "")
            )
            // A non-null callback lets the next wait see this connection's setup finish.
            billing.initCallback = {}
            billing.startConnection()
            waitUntil { billing.initCallback == null }
            assertTrue(billing.hasAcknowledgedVpnPurchase())
            // Connecting both records the purchase as acknowledged and acknowledges it with the
            // store.
            assertTrue(BillingClient.testPurchases.single().isAcknowledged)
        } finally {
            billing.purchaseMap.clear()
            billing.ackPurchaseMap.clear()
        }
    }

    @Test
    fun `an app-open ad loads only when its placement is enabled, and answers once after its unit ids fail`() {
        val results = mutableListOf<Boolean>()
        GlobalContext.get().get<AdRepository>().loadAppOpenAd { ready, _, _ -> results.add(ready) }
        assertEquals(listOf(false), results)

        // Enables the placement with two unit ids from different sources.
        setRemoteConfig(
            "ad_config" to """[{"placement":"app_open","ad_type":"app_open","show_condition":{"is_enable":true},
                "ad_unit_ids":[{"id":"unit-1","src_type":"facebook"},{"id":"unit-2","src_type":"admob"}]}]"""
        )
        results.clear()
        GlobalContext.get().get<AdRepository>().loadAppOpenAd { ready, _, _ -> results.add(ready) }
        waitUntil { results.isNotEmpty() }
        // Idling the looper again lets any second answer arrive, so the single false shows one
        // answer after both units fail.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
    }
}
