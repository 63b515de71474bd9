/*
 * Passes home ad requests to the ad controller and hands every MyDocumentsInteractor call to the
 * given instance through Kotlin class delegation.
 */
package org.mozilla.fenix.home.sessioncontrol

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.mozilla.fenix.home.homead.controller.HomeAdController
import org.mozilla.fenix.home.homead.interactor.HomeAdInteractor
import org.mozilla.fenix.home.mydocuments.MyDocumentsInteractor

/**
 * Receives the loaded native ad, which may be null.
 */
interface AdLoaded {
    fun onAdLoaded(ad: NativeAd?)
}

/**
 * Passes the home list's requests on to the controllers that carry them out.
 */
class SessionControlInteractor(
    private val homeAdController: HomeAdController,
    myDocumentsInteractor: MyDocumentsInteractor,
) : HomeAdInteractor, MyDocumentsInteractor by myDocumentsInteractor {
    override fun onGetHomeNativeAd(options: NativeAdOptions, callback: AdLoaded) {
        // The controller's result is passed to onAdLoaded as is, including null.
        homeAdController.handleGetHomeNativeAd(options) { callback.onAdLoaded(it) }
    }
}
