/*
 * Adapts an AdMob interstitial ad to BaseAd. load requests an ad with the listener built at
 * construction. On success the listener stores the ad, hooks its dismissal and reports the
 * response info; on failure it reports the error code. Unlike the app-open wrapper, it reports no
 * clicks.
 */
package com.elneren.browser.core.data.remote.entities.ad.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.BaseAd

class AdMobInterstitialAd(
    adConfig: AdConfig,
    val unitID: String
) : BaseAd(adConfig) {
    var ad: InterstitialAd? = null
        private set

    /**
     * Load interstitial ad listener.
     */
    override fun createLoadAdListener(): Any? {
        return object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                ad = interstitialAd

                interstitialAd.setFullScreenContentCallback(object :
                    FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Reports every dismissal with true for isRewardAd.
                        dismissCallback?.invoke(true)
                    }
                })
                // Fires only after the dismissal hook is attached.
                loadAdCallback?.invoke(true, interstitialAd.responseInfo)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Passes the integer error code where success passes response info.
                loadAdCallback?.invoke(false, loadAdError.code)
            }
        }
    }

    override fun destroy() {
    }

    override fun isLoaded(): Boolean {
        return ad != null
    }

    override fun load(context: Context) {
        // The cast holds because createLoadAdListener returns an InterstitialAdLoadCallback.
        InterstitialAd.load(
            context, unitID, AdRequest.Builder().build(),
            loadAdListener as InterstitialAdLoadCallback
        )
    }

    override fun showAd(activity: Activity) {
        // No-op when nothing has loaded; BaseAd.show still sets hasShown.
        ad?.show(activity)
    }
}
