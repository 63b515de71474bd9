// Stands in for the Google Mobile Ads SDK's rewarded ad (play-services-ads): loads never fill.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo

class RewardedAd private constructor() {
    val responseInfo: ResponseInfo = ResponseInfo(emptyList(), null)
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Does nothing and calls neither the listener nor the callback, unlike the SDK, which shows
     * the ad.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: RewardedAdLoadCallback) {
            LoadAdError.post { callback.onAdFailedToLoad(it) }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
