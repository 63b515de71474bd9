/*
 * Wraps one API port with a selection flag and builds its row label, for example "443 - TCP" when
 * isUdp is false.
 */
package com.elneren.browser.core.feature.vpn.port

import com.elneren.browser.core.data.remote.entities.ResellersApiResult

data class VpnPort(val isSelected: Boolean, val port: ResellersApiResult.Port) {
    val displayContent get() = port.number + " - " + if(port.isUdp) "UDP" else "TCP"
}
