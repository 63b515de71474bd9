/*
 * Carries a load outcome with its ad config and the ad, which may be null.
 */
package com.elneren.browser.core.data.remote.entities.ad

data class LoadedAdResult(
    val isSuccessful: Boolean,
    val baseAd: BaseAd?,
    val adConfig: AdConfig,
)
