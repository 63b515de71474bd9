package org.mozilla.fenix.home.homead.controller

import com.google.android.gms.ads.nativead.NativeAdOptions
import org.mozilla.fenix.home.homead.HomeNativeAdLoadCallback

interface HomeAdController {
    /**
     * Implementations pass a loaded native ad to callback.
     */
    fun handleGetHomeNativeAd(options: NativeAdOptions, callback: HomeNativeAdLoadCallback)
}
