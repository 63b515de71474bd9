/*
 * Envelope for the reseller API, with nested Server and Port payload records; Gson fills each
 * field from the JSON key named in SerializedName.
 */
package com.elneren.browser.core.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * The VPN reseller API's envelope: the payload sits under "data".
 */
data class ResellersApiResult<T>(
    @SerializedName("data")
    val data: T? = null,
) {
    /**
     * One server entry: id, display name, IP address, country code and city.
     */
    data class Server(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("ip")
        val ip: String = "",
        @SerializedName("country_code")
        val countryCode: String = "",
        @SerializedName("city")
        val city: String = "",
    )

    /**
     * One port of a server; number stays a string, and isUdp flags a UDP port.
     */
    data class Port(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("number")
        val number: String = "",
        @SerializedName("is_udp")
        val isUdp: Boolean = false,
    )
}
