/*
 * Loads one or more AdMob native ads in a single request and keeps them for callers to render,
 * since showAd does nothing. load builds an AdLoader wired to the delivery listener and to a click
 * and failure listener. Each delivered ad is appended to ads, and success is reported once the
 * loader stops loading. destroy releases and clears all held ads.
 */
package com.elneren.browser.core.data.remote.entities.ad.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.BaseAd

class AdMobNativeAd(
    adConfig: AdConfig,
    val unitID: String,
    val nativeAdCount: Int,
    val nativeAdOptions: NativeAdOptions?,
) : BaseAd(adConfig) {

    /**
     * Grows with each delivered ad and is emptied here only by destroy, so repeated loads append
     * to earlier results.
     */
    val ads = mutableListOf<NativeAd>()

    private var isLoaded = false

    /**
     * Assigned in load before any request, so the delivery listener can query it.
     */
    private var adLoader: AdLoader? = null

    private fun createAdListener(): AdListener {
        return object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                adConfig.placement
                val placement = adConfig.placement
                val bundle = Bundle()
                bundle.putString("ad_id", unitID)
                if (placement != null) {
                    bundle.putString("placement", placement)
                }
                // Throws when ReportManager is uninitialized.
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(bundle, "ads_native_click")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Failure passes the integer error code; ads already collected are kept.
                loadAdCallback?.invoke(false, loadAdError.code)
            }
        }
    }

    override fun createLoadAdListener(): Any? {
        return NativeAd.OnNativeAdLoadedListener { nativeAd ->
            ads.add(nativeAd)
            // With nativeAdCount 3, the first two deliveries see the loader still loading and
            // leave isLoaded false. The third delivery reports success once, with that ad's
            // response info.
            adLoader?.let { loader ->
                if (!loader.isLoading) {
                    isLoaded = true
                    loadAdCallback?.invoke(true, nativeAd.responseInfo)
                } else {
                    isLoaded = false
                }
            }
        }
    }

    override fun destroy() {
        ads.forEach {
            it.destroy()
        }
        ads.clear()
    }

    override fun isLoaded(): Boolean {
        return isLoaded
    }

    /**
     * Returns the first collected ad, or null when none arrived.
     */
    fun getAd() :NativeAd? {
        return if (ads.isNotEmpty()) {
            ads.first()
        } else {
            null
        }
    }

    @Suppress("DEPRECATION")
    override fun load(context: Context) {
        adLoader = AdLoader.Builder(context, unitID)
            .forNativeAd(loadAdListener as NativeAd.OnNativeAdLoadedListener)
            .withAdListener(createAdListener())
            .withNativeAdOptions(nativeAdOptions ?: NativeAdOptions.Builder().build())
            .build()

        // Counts of 1 or less, including 0 or negatives, fall back to a single loadAd request.
        if (nativeAdCount > 1) {
            if (adLoader != null) {
                adLoader?.loadAds(AdRequest.Builder().build(), nativeAdCount)
            }
        } else {
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun showAd(activity: Activity) {
        // no-op, nothing to do for native ad
    }
}
