package com.elneren.browser.core.data.remote.entities.ad

/**
 * @param hasToast 是否带有 toast 逻辑，默认 true
 */
data class DismissedAdResult(
    val adConfig: AdConfig,
    val isRewarded: Boolean,
    val hasToast: Boolean = true
)
