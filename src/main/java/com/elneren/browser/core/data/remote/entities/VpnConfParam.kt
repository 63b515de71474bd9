/*
 * Groups the subscription token, user, server and port identifiers under snake_case JSON keys;
 * unlike VpnConfData, every field is required and has no default.
 */
package com.elneren.browser.core.data.remote.entities

import com.google.gson.annotations.SerializedName

data class VpnConfParam(
    @SerializedName("subscription_token")
    val subscriptionToken: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("server_id")
    val serverId: String,
    @SerializedName("port_id")
    val portId: String,
)
