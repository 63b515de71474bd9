/*
 * Wraps a Google Mobile Ads rewarded ad in the BaseAd contract. load() clears the reward flag and
 * requests an ad for unitID through the inherited loadAdListener. On success the ad is kept, a
 * dismissal hook is attached, and loadAdCallback gets true with the response info; on failure it
 * gets false. showAd plays the kept ad, and on close dismissCallback learns whether the reward was
 * granted.
 */
package com.elneren.browser.core.data.remote.entities.ad.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.BaseAd

class AdMobRewardAd(
    adConfig: AdConfig,
    val unitID: String,
) : BaseAd(adConfig) {

    var ad: RewardedAd? = null
        private set

    /**
     * Reset by load, set by the reward listener in showAd, and read when the ad is dismissed.
     */
    private var isRewardEarned: Boolean = false

    override fun createLoadAdListener(): Any {
        return object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadAdCallback?.invoke(
                    false,
                    loadAdError.responseInfo
                )
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                ad = rewardedAd
                ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        dismissCallback?.invoke(isRewardEarned)
                    }
                }
                loadAdCallback?.invoke(
                    true,
                    rewardedAd.responseInfo
                )
            }
        }
    }

    override fun isLoaded(): Boolean {
        return ad != null
    }

    override fun load(context: Context) {
        isRewardEarned = false
        // The cast only succeeds because createLoadAdListener returns a RewardedAdLoadCallback;
        // any other type would throw ClassCastException here.
        RewardedAd.load(
            context,
            unitID,
            AdRequest.Builder().build(),
            loadAdListener as RewardedAdLoadCallback
        )
    }

    override fun showAd(activity: Activity) {
        ad?.show(
            activity
        ) {
            isRewardEarned = true
        }
    }

    override fun destroy() {
    }
}
