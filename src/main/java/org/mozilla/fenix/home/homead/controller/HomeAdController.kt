/*
 * Contract for fetching a home native ad with given options and receiving it through a callback.
 */
package org.mozilla.fenix.home.homead.controller

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

interface HomeAdController {
    fun handleGetHomeNativeAd(options: NativeAdOptions, callback: (NativeAd) -> Unit)
}
