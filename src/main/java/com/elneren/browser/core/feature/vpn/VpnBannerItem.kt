/*
 * Describes a VPN banner by drawable and string resource IDs, each defaulting to 0.
 */
package com.elneren.browser.core.feature.vpn

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VpnBannerItem(
    @DrawableRes var imgId: Int = 0,
    @StringRes var title: Int = 0,
    @StringRes var description: Int = 0
)
