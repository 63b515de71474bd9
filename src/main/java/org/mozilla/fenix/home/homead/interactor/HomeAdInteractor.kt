package org.mozilla.fenix.home.homead.interactor

import com.google.android.gms.ads.nativead.NativeAdOptions
import org.mozilla.fenix.home.sessioncontrol.AdLoaded

interface HomeAdInteractor {
    /**
     * Requests a native ad for the home list; [callback] receives it once loaded.
     */
    fun onGetHomeNativeAd(options: NativeAdOptions, callback: AdLoaded)
}
