// Stands in for the Google Mobile Ads SDK's app-open ad (play-services-ads): loads never fill
// unless a test's own call sets testFill; a shown ad has no content and is dismissed at once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo

class AppOpenAd private constructor() {
    val responseInfo: ResponseInfo = ResponseInfo(emptyList(), null)
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    fun show(activity: Activity) {
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(appOpenAd: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        var testFill = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: AppOpenAdLoadCallback) {
            if (testFill) Handler(Looper.getMainLooper()).post { callback.onAdLoaded(AppOpenAd()) }
            else LoadAdError.post { callback.onAdFailedToLoad(it) }
        }
    }
}
