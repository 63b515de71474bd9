package com.elneren.browser.core.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * The app server's envelope: a status code, a message and the payload under "data".
 */
data class MaxApiResult<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: T? = null,
)
