/*
 * Same flow as the rewarded wrapper, but for a rewarded interstitial. load() resets the reward
 * flag and asks the SDK for an ad under unitID. The callback from createLoadAdListener stores the
 * ad and reports success or failure to loadAdCallback. showAd sets the flag when the user earns
 * the reward, and the full-screen callback passes that flag to dismissCallback once the ad closes.
 */
package com.elneren.browser.core.data.remote.entities.ad.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.BaseAd

class AdMobRewardedInterstitialAd(
    adConfig: AdConfig,
    val unitID: String,
) : BaseAd(adConfig) {

    var ad: RewardedInterstitialAd? = null
        private set

    /**
     * It is false after every load and only becomes true through the reward listener given to
     * show.
     */
    private var isRewardEarned: Boolean = false

    override fun createLoadAdListener(): Any {
        return object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadAdCallback?.invoke(
                    false,
                    loadAdError.responseInfo
                )
            }

            override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                ad = rewardedInterstitialAd
                // The hook is attached before loadAdCallback fires, so a caller that shows the ad
                // right away still gets the dismissal report.
                ad?.fullScreenContentCallback = object :
                    FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        dismissCallback?.invoke(isRewardEarned)
                    }
                }
                loadAdCallback?.invoke(
                    true,
                    rewardedInterstitialAd.responseInfo
                )
            }
        }
    }

    override fun isLoaded(): Boolean {
        return ad != null
    }

    override fun load(context: Context) {
        isRewardEarned = false
        RewardedInterstitialAd.load(
            context,
            unitID,
            AdRequest.Builder().build(),
            loadAdListener as RewardedInterstitialAdLoadCallback
        )
    }

    /**
     * This does nothing when no ad has been stored, and no callback fires in that case.
     */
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
