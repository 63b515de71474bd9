// Stands in for the Google Mobile Ads SDK (play-services-ads): no ad server is reachable here,
// so every load ends in a "no fill" failure, posted to the main thread as the SDK does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String, val responseInfo: ResponseInfo?) :
    AdError(code, message, domain) {
    companion object {
        internal fun noFill() =
            LoadAdError(3, "No fill.", "com.google.android.gms.ads", ResponseInfo(emptyList(), null))

        internal fun post(block: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { block(noFill()) }
        }
    }
}

class AdapterResponseInfo(val adError: AdError?)

class ResponseInfo(val adapterResponses: List<AdapterResponseInfo>, val mediationAdapterClassName: String?)

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: Any)
}

class AdLoader private constructor(private val adListener: AdListener?) {
    var isLoading = false
        private set

    fun loadAd(adRequest: AdRequest) = loadAds(adRequest, 1)

    /**
     * Unlike the SDK, maxNumberOfAds is ignored and nothing is requested; isLoading stays true
     * only until the posted no-fill error reaches the listener.
     */
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        isLoading = true
        LoadAdError.post {
            isLoading = false
            adListener?.onAdFailedToLoad(it)
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /**
         * The listener is dropped, unlike the SDK, so no native ad reaches it.
         */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adListener)
    }
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onInitializationComplete(object : InitializationStatus {
                // The SDK fills this with one status per adapter; here it is empty.
                override val adapterStatusMap: Map<String, Any> = emptyMap()
            })
        }
    }
}
