/*
 * Decides whether to show the VPN entrance: it is shown when an acknowledged VPN purchase exists
 * or the remote config flag "vpn_entrance_enable" is true.
 */
package com.elneren.browser.core.feature.vpn

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elneren.browser.core.InAppBillingManager

fun isVpnEntranceEnabled(): Boolean {
    val entranceEnabled = FirebaseRemoteConfig.getInstance().getBoolean("vpn_entrance_enable")
    if(InAppBillingManager.singleton.hasAcknowledgedVpnPurchase()
        || entranceEnabled) return true
    return false
}
