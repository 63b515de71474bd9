/*
 * Chooses and loads ads per placement from configs fetched once by getAdConfigs and cached in
 * memory. A caller looks up a placement's config, and loadAd builds the AdMob ad object that
 * matches the config's ad type for the unit ID at the given index. It then attaches a completion
 * lambda and starts loading with the repository's context. When a load fails and the config has a
 * further unit ID, the lambda recurses to that index; otherwise it reports the final outcome
 * through ReportManager, whose singleton must be initialized first, and hands the result to the
 * caller's callback.
 */
package com.elneren.browser.core.domain.repository

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.facebook.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.BuildConfig
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.remote.entities.ad.AdConfig
import com.elneren.browser.core.data.remote.entities.ad.AdConfig.AdType
import com.elneren.browser.core.data.remote.entities.ad.AdConfig.SrcType
import com.elneren.browser.core.data.remote.entities.ad.BaseAd
import com.elneren.browser.core.data.remote.entities.ad.LoadedAdResult
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobAppOpenAd
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobInterstitialAd
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobNativeAd
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobRewardAd
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobRewardedInterstitialAd
import com.elneren.browser.core.feature.ad.AdPlacement
import com.elneren.browser.core.feature.ad.GoogleAdHelper
import com.elneren.browser.core.getAdConfigs

class AdRepository(
    val context: Context,
    private val googleAdHelper: GoogleAdHelper
) {
    /**
     * Filled lazily on the first getAdConfig call; if getAdConfigs returns an empty list, it is
     * fetched again on every later call.
     */
    private val adConfigsCache = mutableListOf<AdConfig>()

    /**
     * Holds one LiveEvent for each placement name in AdPlacement.AD_PLACEMENTS, created at
     * construction so that every placement has its entry from the start.
     */
    private val _loadedAdResults = hashMapOf<String, LiveEvent<LoadedAdResult>>().apply {
        AdPlacement.AD_PLACEMENTS.forEach {
            this[it] = LiveEvent()
        }
    }

    /**
     * Scans every cached config without stopping at a match, so with duplicate placements the last
     * one wins. It returns a copy, so reassigning the copy's top-level properties leaves the
     * cached entry unchanged, and it returns null when no config has that placement.
     */
    fun getAdConfig(placement: String): AdConfig? {
        if (adConfigsCache.isEmpty()) {
            adConfigsCache.addAll(getAdConfigs())
        }
        var adConfig: AdConfig? = null
        adConfigsCache.forEach {
            if (it.placement == placement) adConfig = it.copy()
        }
        return adConfig
    }

    /**
     * Loads the app-open ad of the "app_open" placement from its first unit id on; answers false
     * at once when that placement has no enabled config with a unit id.
     */
    fun loadAppOpenAd(loadAdCallback: (Boolean, BaseAd?, Any?) -> Unit) {
        val adConfig = getAdConfig(AdPlacement.AD_PLACEMENTS[0])
        if (adConfig == null || !adConfig.showCondition.isEnable || !adConfig.hasUnitID(0)) {
            loadAdCallback.invoke(false, null, null)
            return
        }
        // Starts at unit ID index 0 with a native count of 0 and no native options, which only
        // native ads use.
        loadAd(adConfig, 0, 0, null, loadAdCallback)
    }

    /**
     * unitIDIndex must be a valid index into adConfig.adUnitIDs, because it is read directly.
     * nativeAdCount and nativeAdOptions only reach AdMobNativeAd. The callback receives the
     * success flag, the ad object (null when none was built) and the raw error value.
     */
    fun loadAd(
        adConfig: AdConfig,
        unitIDIndex: Int,
        nativeAdCount: Int,
        nativeAdOptions: NativeAdOptions?,
        loadAdCallback: (Boolean, BaseAd?, Any?) -> Unit
    ) {
        Log.e(
            "AdRepository",
            "loadAd, ${adConfig.placement} ${adConfig.adType}, " +
                    "${adConfig.adUnitIDs}, unitIDIndex = $unitIDIndex "
        )

        // Declared before onAdLoaded and assigned later, so the lambda reads whichever ad object
        // has been built by the time it runs.
        var baseAd: BaseAd? = null

        // error is Any? because the report below recognizes both an AdMob ResponseInfo and an
        // Audience Network AdError. Any other value, including null, is reported as code 0 with a
        // null message and a null adapter; for a ResponseInfo, the last adapter response's error
        // supplies the code and message.
        val onAdLoaded: (Boolean, Any?) -> Unit = { isSuccessful: Boolean, error: Any? ->
            Log.e(
                "AdRepository",
                "onAdLoaded, ${adConfig.placement} isSuccessful = $isSuccessful, unitIDIndex = $unitIDIndex"
            )

            // On failure, fall back to the next ad unit ID if there is one
            if (!isSuccessful && adConfig.hasUnitID(unitIDIndex + 1)) {
                loadAd(adConfig, unitIDIndex + 1, nativeAdCount, nativeAdOptions, loadAdCallback)
            } else {
                val placement = adConfig.placement
                // Uses the source type of the last unit tried. Example: with three unit IDs where
                // indices 0 and 1 fail and index 2 succeeds, only one report is sent, carrying
                // index 2's type and is_successful true. The earlier failures are not reported.
                val srcType = adConfig.adUnitIDs[unitIDIndex].srcType.value

                try {
                    val reportManager = ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")
                    reportManager.report(
                        bundleOf(
                            "placement" to placement,
                            "type" to srcType,
                            "is_successful" to isSuccessful.toString(),
                            "error_code" to when (error) {
                                is ResponseInfo -> error.adapterResponses.lastOrNull()
                                    ?.adError?.code ?: 0

                                is AdError -> error.errorCode
                                else -> 0
                            },
                            "error_message" to when (error) {
                                is ResponseInfo -> error.adapterResponses.lastOrNull()
                                    ?.adError?.message

                                is AdError -> error.errorMessage
                                else -> null
                            },
                            "adapter" to when (error) {
                                is ResponseInfo -> error.mediationAdapterClassName
                                is AdError -> "facebook_audience_network_sdk"
                                else -> null
                            }
                        ), "load_ad"
                    )
                } catch (e: Exception) {
                    // Rethrows when the singleton is missing, so the caller's callback below is
                    // skipped. Any other reporting exception is recorded as a crash, and the
                    // callback still runs.
                    if (ReportManager.singleton == null) {
                        throw IllegalAccessException("please init ReportManager")
                    }
                    ReportManager.reportCrash(e)
                }

                // Reached after reporting, whether the load succeeded or every unit ID ran out.
                loadAdCallback.invoke(
                    isSuccessful,
                    baseAd,
                    error
                )
            }
        }

        // The unit's source type, not the config as a whole, decides which SDK branch runs.
        val adUnitID = adConfig.adUnitIDs[unitIDIndex]
        when (adUnitID.srcType) {
            SrcType.FACEBOOK -> {
                when (adConfig.adType) {
                    AdType.INTERSTITIAL -> {
                    }
                    AdType.NATIVE -> {
                    }
                    AdType.BANNER -> {
                    }
                    AdType.REWARD -> {
                    }
                    AdType.APP_OPEN -> {
                    }
                    AdType.REWARDED_INTERSTITIAL -> {
                    }
                    else -> Log.e("AdRepository", "Unknown ad type: ${adConfig.adType}")
                }
            }
            SrcType.ADMOB -> {
                when (adConfig.adType) {
                    AdType.INTERSTITIAL -> {
                        val adMobAdUnitId = adConfig.getAdUnitID(unitIDIndex)
                        // When the build's TEST_AD flag is set, a fixed unit ID literal replaces
                        // the configured one; the same choice repeats for each AdMob type below.
                        val interstitialAdUnitId = if (BuildConfig.TEST_AD) {
                            "ca-app-pub-3940256099942544/1033173712"
                        } else {
                            adMobAdUnitId
                        }
                        baseAd = AdMobInterstitialAd(adConfig, interstitialAdUnitId)
                    }
                    AdType.NATIVE -> {
                        val adMobAdUnitId = adConfig.getAdUnitID(unitIDIndex)
                        val nativeAdUnitId = if (BuildConfig.TEST_AD) {
                            "ca-app-pub-3940256099942544/2247696110"
                        } else {
                            adMobAdUnitId
                        }
                        // Native ads also receive the requested count and options; the other types
                        // ignore them.
                        baseAd = AdMobNativeAd(
                            adConfig,
                            nativeAdUnitId,
                            nativeAdCount,
                            nativeAdOptions
                        )
                    }
                    AdType.BANNER -> {

                    }
                    AdType.REWARD -> {
                        val adMobAdUnitId = adConfig.getAdUnitID(unitIDIndex)
                        val rewardAdUnitId = if (BuildConfig.TEST_AD) {
                            "ca-app-pub-3940256099942544/5224354917"
                        } else {
                            adMobAdUnitId
                        }
                        baseAd = AdMobRewardAd(
                            adConfig,
                            rewardAdUnitId
                        )
                    }
                    AdType.APP_OPEN -> {
                        val adMobAdUnitId = adConfig.getAdUnitID(unitIDIndex)
                        val appOpenAdUnitId = if (BuildConfig.TEST_AD) {
                            "ca-app-pub-3940256099942544/3419835294"
                        } else {
                            adMobAdUnitId
                        }
                        baseAd = AdMobAppOpenAd(
                            adConfig,
                            appOpenAdUnitId
                        )
                    }
                    AdType.REWARDED_INTERSTITIAL -> {
                        val adMobAdUnitId = adConfig.getAdUnitID(unitIDIndex)
                        val rewardedInterstitialAdUnitId = if (BuildConfig.TEST_AD) {
                            "ca-app-pub-3940256099942544/5354046379"
                        } else {
                            adMobAdUnitId
                        }
                        baseAd = AdMobRewardedInterstitialAd(
                            adConfig,
                            rewardedInterstitialAdUnitId
                        )
                    }
                    else -> Log.e("AdRepository", "Unknown ad type: ${adConfig.adType}")
                }
                // The callback is attached before load starts.
                baseAd?.apply {
                    this.loadAdCallback = onAdLoaded
                    // Loads with the context passed to the repository, not one supplied by the
                    // caller.
                    load(this@AdRepository.context)
                }
            }
            else -> {
            }
        }
        // No ad object is built for Facebook units or banners: the load fails, so the next unit
        // is tried and the caller still gets its answer.
        if (baseAd == null) onAdLoaded(false, null)
    }
}
