/*
 * Receives a loaded native ad, stores it on the view holder, clears its loading flag and renders
 * it. It then counts one more daily show in MaxAdSettings.
 */
package org.mozilla.fenix.home.homead

import com.google.android.gms.ads.nativead.NativeAd
import com.elneren.browser.core.data.local.sp.MaxAdSettings

class HomeNativeAdLoadCallback(
    private val holder: HomeNativeAdViewHolder
) :
    Function1<NativeAd, Unit> {
    override fun invoke(ad: NativeAd) {
        holder.nativeAd = ad
        holder.isAdLoading = false
        holder.updateUi(ad)

        // A count of zero means this is the first show of the period, so the current time is
        // stamped before the count rises to one.
        if (MaxAdSettings.getInstance().homeNativeAdDailyShowCount == 0) {
            MaxAdSettings.getInstance().homeNativeAdFirstTimeOfDailyShowing =
                System.currentTimeMillis()
        }
        MaxAdSettings.getInstance().homeNativeAdDailyShowCount += 1
    }
}
