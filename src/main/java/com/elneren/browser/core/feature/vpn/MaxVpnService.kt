/*
 * Runs the OpenVPN service with its duration callback left empty and the app's own notification
 * icon.
 */
package com.elneren.browser.core.feature.vpn

import com.elneren.browser.core.R

import de.blinkt.openvpn.core.OpenVPNService

class MaxVpnService: OpenVPNService() {
    override fun onDuration() {
    }

    override fun getNotificationIconResourceID(): Int {
        return R.drawable.max_ic_notification
    }
}
