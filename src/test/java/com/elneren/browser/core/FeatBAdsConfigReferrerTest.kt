package com.elneren.browser.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.android.installreferrer.api.InstallReferrerClient
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.home.activity.InstallReferrerListener
import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.feature.reportedEvents
import com.elneren.browser.core.feature.setRemoteConfig
import com.elneren.browser.core.feature.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeatBAdsConfigReferrerTest {

    @Test
    fun adLoadFallsBackThroughItsUnitIdsAndReportsOnce() {
        setRemoteConfig("ad_config" to """[{"placement":"home_native","ad_type":"interstitial",
            "ad_unit_ids":[{"id":"unit-a","src_type":"admob"},{"id":"unit-b","src_type":"admob"}],
            "show_condition":{"is_enable":true}}]""")
        val ads = GlobalContext.get().get<AdRepository>()
        val results = mutableListOf<Boolean>()
        ads.loadAd(ads.getAdConfig("home_native")!!, 0, 0, null) { ready, _, _ -> results += ready }
        waitUntil { results.isNotEmpty() }

        // The stand-in ad network fills nothing: both units are tried, the caller hears once.
        assertEquals(listOf(false), results)
        assertEquals(2, ShadowLog.getLogsForTag("AdRepository").count { it.msg.startsWith("loadAd,") })
        assertEquals(1, reportedEvents().count { it == "load_ad" })

        val appOpen = mutableListOf<Boolean>()
        ads.loadAppOpenAd { ready, ad, _ -> appOpen += ready; assertNull(ad) }
        assertEquals(listOf(false), appOpen)
    }

    @Test
    fun remoteConfigReadersParseWhatTheConfigHolds() {
        setRemoteConfig("vpn_server_black_list" to "[3, 5]", "ad_config" to "not json")
        assertEquals(listOf(3, 5), getVpnServerBlackList())
        assertTrue(getAdConfigs().isEmpty())
        assertEquals(72, getUpdateAppInfo()!!.maxShowDuration)
        assertFalse(isAdTaboolaEnabled())
    }

    @Test
    fun installReferrerFailureIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val client = InstallReferrerClient.newBuilder(app).build()
        client.startConnection(InstallReferrerListener(client, app))
        waitUntil { MaxBrowserSettings.instance.installReferrer != "no_install_referrer" }
        assertEquals("unavailable", MaxBrowserSettings.instance.installReferrer)
    }
}
