/*
 * Drives the home screen's native-ad row through SessionControlAdapter and checks the daily show
 * cap kept in MaxAdSettings. bindAdRow re-runs the row's bind logic against the current settings
 * and remote config on every call. The first test expects no ad request without a home_native
 * ad_config entry and a request once one exists. It expects none once the count reaches the
 * configured daily_show_count of 2, and a reset once the day's first show is a day old. The second
 * test plugs in a controller that answers at once with a fixed ad, so each bind counts as a show.
 */
package org.mozilla.fenix.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.R
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.elneren.browser.core.feature.setRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.currentFragment
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.home.homead.HomeNativeAdViewHolder
import org.mozilla.fenix.home.homead.controller.HomeAdController
import org.mozilla.fenix.home.sessioncontrol.AdapterItem
import org.mozilla.fenix.home.sessioncontrol.SessionControlAdapter
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.launchHome
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FenixHomeListTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Submits a list holding only the ad item, then creates and binds a holder at position 0. It
     * defaults to the list's own adapter; the second test passes its own adapter so the row uses
     * the fake ad controller.
     */
    private fun RecyclerView.bindAdRow(adapter: SessionControlAdapter = this.adapter as SessionControlAdapter): HomeNativeAdViewHolder {
        adapter.submitList(listOf(AdapterItem.HomeNativeAd))
        val holder = adapter.createViewHolder(this, R.layout.home_native_ad_item) as HomeNativeAdViewHolder
        adapter.bindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun nativeAdRowAsksForAnAdOnlyWithItsPlacementAndBelowTheDailyCap() {
        val home = launchHome().currentFragment as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.session_control_recycler_view)
        val settings = MaxAdSettings.instance
        assertFalse(list.bindAdRow().isAdLoading)

        setRemoteConfig("ad_config" to """[{"placement":"home_native","ad_type":"native","show_condition":{"daily_show_count":2},"ad_unit_ids":[{"id":"home-native-unit"}]}]""")
        assertTrue(list.bindAdRow().isAdLoading)

        // Count equal to the cap of 2, with the day's first show set to now: the row must collapse
        // to height 0 instead of loading.
        settings.homeNativeAdDailyShowCount = 2
        settings.homeNativeAdFirstTimeOfDailyShowing = System.currentTimeMillis()
        val capped = list.bindAdRow()
        assertFalse(capped.isAdLoading)
        assertEquals(0, capped.itemView.layoutParams.height)

        // Moves the day's start back exactly one day, so the next bind must reset the count to 0
        // and request a new ad.
        settings.homeNativeAdFirstTimeOfDailyShowing -= day
        assertTrue(list.bindAdRow().isAdLoading)
        assertEquals(0, settings.homeNativeAdDailyShowCount)
    }

    @Test
    fun shownAdsCountTowardsTheCapOfTheirOwnDay() {
        setRemoteConfig("ad_config" to """[{"placement":"home_native","ad_type":"native","show_condition":{"daily_show_count":2},"ad_unit_ids":[{"id":"home-native-unit"}]}]""")
        val home = launchHome().currentFragment as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.session_control_recycler_view)
        val ad = object : NativeAd() {
            override val headline = "Sponsored headline"
            override val body = "Sponsored body"
            override val icon: Image? = null
            override val mediaContent: MediaContent? = null
            override val responseInfo: ResponseInfo? = null
            override fun destroy() {}
        }
        val adController = object : HomeAdController {
            override fun handleGetHomeNativeAd(options: com.google.android.gms.ads.nativead.NativeAdOptions, callback: (NativeAd) -> Unit) =
                callback(ad)
        }
        val adapter = SessionControlAdapter(SessionControlInteractor(adController, home), home.viewLifecycleOwner, home.requireComponents)
        val settings = MaxAdSettings.instance

        // Yesterday's cap was reached; today's first ad starts a new day.
        settings.homeNativeAdDailyShowCount = 2
        // Now minus one day and 1000 ms puts the start just outside the 24-hour window. After the
        // bind, a count of 1 and a start less than a day old show that the day restarted with this
        // show.
        settings.homeNativeAdFirstTimeOfDailyShowing = System.currentTimeMillis() - day - 1000
        val holder = list.bindAdRow(adapter)
        assertEquals("Sponsored headline", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(1, settings.homeNativeAdDailyShowCount)
        assertTrue(System.currentTimeMillis() - settings.homeNativeAdFirstTimeOfDailyShowing < day)

        list.bindAdRow(adapter)
        assertEquals(2, settings.homeNativeAdDailyShowCount)
        // Third bind: the count is already 2, so the row draws at height 0.
        assertEquals(0, list.bindAdRow(adapter).itemView.layoutParams.height)
    }
}
