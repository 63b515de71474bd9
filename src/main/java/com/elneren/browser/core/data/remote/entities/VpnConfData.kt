/*
 * Carries a VPN configuration mapped from JSON: the configuration text plus the username and
 * password that go with it.
 */
package com.elneren.browser.core.data.remote.entities

import com.google.gson.annotations.SerializedName

data class VpnConfData(
    @SerializedName("conf_content")
    val confContent: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("password")
    val password: String = "",
)
