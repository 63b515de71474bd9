// Stands in for the Google Mobile Ads SDK's rewarded interstitial ad (play-services-ads): loads never fill.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo

class RewardedInterstitialAd private constructor() {
    val responseInfo: ResponseInfo = ResponseInfo(emptyList(), null)
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Empty here, so no reward or content callback ever fires, unlike the SDK, which shows the ad.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: RewardedInterstitialAdLoadCallback) {
            LoadAdError.post { callback.onAdFailedToLoad(it) }
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback {
    open fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
