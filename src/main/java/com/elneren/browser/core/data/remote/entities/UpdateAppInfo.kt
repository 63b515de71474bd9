/*
 * Holds update-prompt settings mapped from JSON by Gson: version codes for recommended and forced
 * updates, the store link, message text, screens to exclude, and limits on how often the prompt
 * shows.
 */
package com.elneren.browser.core.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys absent from the
 * JSON keep these values; only excludeActivities stays nullable.
 */
data class UpdateAppInfo(
    // 最新版本
    @SerializedName("recommend_version_code")
    val recommendVersionCode: Long = 0,
    @SerializedName("force_version_code")
    val forceVersionCode: Long = 0,
    // gp 商店链接
    @SerializedName("gp_url")
    val gpUrl: String = "",

    // 升级信息文案
    @SerializedName("update_info")
    val updateInfo: String = "",
    @SerializedName("more_info")
    val moreInfo: String = "",

    // 排除Activity页面
    @SerializedName("exclude_activities")
    val excludeActivities: List<String>? = null,

    // 显示时间
    @SerializedName("max_show_duration")
    val maxShowDuration: Int = 72,
    // 时间内最多显示次数
    @SerializedName("max_show_count_of_duration")
    val maxShowCountOfDuration: Int = 2,
)
