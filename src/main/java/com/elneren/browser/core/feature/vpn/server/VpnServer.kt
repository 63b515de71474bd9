/*
 * Pairs one API server with a selection flag and labels it as country code, then " - ", then city.
 */
package com.elneren.browser.core.feature.vpn.server

import com.elneren.browser.core.data.remote.entities.ResellersApiResult

data class VpnServer(val isSelected: Boolean, val server: ResellersApiResult.Server) {

    val displayContent get() = server.countryCode + " - " + server.city
}
