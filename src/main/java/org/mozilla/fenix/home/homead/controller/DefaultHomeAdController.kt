/*
 * Loads the home native ad through the ad repository and hands it to the caller. The "home_native"
 * config is looked up first; without a config nothing loads and the callback never runs.
 */
package org.mozilla.fenix.home.homead.controller

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobNativeAd
import com.elneren.browser.core.domain.repository.AdRepository

@StabilityInferred(parameters = 0)
class DefaultHomeAdController(val adRepository: AdRepository) : HomeAdController {
    override fun handleGetHomeNativeAd(
        options: NativeAdOptions,
        callback: (NativeAd) -> Unit
    ) {
        adRepository.getAdConfig("home_native")?.let { config ->
            adRepository.loadAd(
                config,
                0,
                0,
                options,
                { isSuccess, ad, _ ->
                    val nativeAd = (ad as? AdMobNativeAd)?.getAd()
                    // The callback fires only on success and only when the result wraps an AdMob
                    // native ad; every other outcome is dropped silently.
                    if (nativeAd != null && isSuccess) {
                        callback(nativeAd)
                    }
                }
            )
        }
    }
}
