/*
 * Adapts an AdMob app-open ad to BaseAd. load sends a request using the listener built at
 * construction. On success that listener stores the ad, attaches full-screen callbacks and calls
 * loadAdCallback with the response info; on failure it passes the error code instead. Once stored,
 * the ad is shown through BaseAd.show, and dismissals and clicks come back through the attached
 * callbacks.
 */
package com.elneren.browser.core.data.remote.entities.ad.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.BaseAd

class AdMobAppOpenAd(
    adConfig: AdConfig,
    val unitID: String
) : BaseAd(adConfig) {
    var ad: AppOpenAd? = null
        private set

    override fun createLoadAdListener(): Any? {
        return object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                ad = appOpenAd

                appOpenAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    /**
                     * Called when fullscreen content is dismissed.
                     */
                    override fun onAdDismissedFullScreenContent() {
                        // Passes true for isRewardAd on every dismissal.
                        dismissCallback?.invoke(true)
                    }

                    override fun onAdClicked() {
                        val placement = adConfig.placement
                        val bundle = Bundle()
                        bundle.putString("ad_id", unitID)
                        if (placement != null) {
                            bundle.putString("placement", placement)
                        }
                        // Throws if ReportManager was never initialized, so clicks need it set up
                        // first.
                        val reportManager = ReportManager.singleton
                            ?: throw IllegalAccessException("please init ReportManager")
                        reportManager.report(bundle, "ads_splash_click")
                        super.onAdClicked()
                    }
                })
                // Called only after the content callback is attached.
                loadAdCallback?.invoke(true, appOpenAd.responseInfo)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The second argument here is the integer error code rather than response info.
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
        // The cast relies on createLoadAdListener returning this callback type.
        AppOpenAd.load(
            context, unitID, AdRequest.Builder().build(),
            loadAdListener as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    override fun showAd(activity: Activity) {
        // Does nothing if no ad has loaded, although BaseAd has already set hasShown.
        ad?.show(activity)
    }
}
