/*
 * Describes one banner as an image address and a link address, read from snake_case JSON keys; a
 * blank link hides the banner's button.
 */
package com.elneren.browser.core.feature.status.list

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BannerInfo(
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("action_url")
    val actionUrl: String = ""
) : Serializable
