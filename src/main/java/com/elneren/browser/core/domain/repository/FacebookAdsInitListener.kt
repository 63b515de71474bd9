/*
 * Logs the Audience Network initialization result message under the AdRepository tag, or null when
 * no result is passed.
 */
package com.elneren.browser.core.domain.repository

import android.util.Log
import com.facebook.ads.AudienceNetworkAds

class FacebookAdsInitListener : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
        Log.e("AdRepository", "init AudienceNetworkAds result ${result?.message}")
    }
}
