/*
 * Describes one ad placement as read from JSON through Gson's SerializedName keys: its ad type, an
 * ordered list of unit IDs with the network that serves each, and the conditions for showing it.
 * Callers walk adUnitIDs by index, using hasUnitID to check an index before getAdUnitID reads it.
 * ShowCondition holds the daily count, interval and show count, plus nested app-open channel
 * switches and the native start index.
 */
package com.elneren.browser.core.data.remote.entities.ad

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("placement")
    val placement: String = "",
    @SerializedName("ad_type")
    val adType: AdType,
    @SerializedName("show_condition")
    val showCondition: ShowCondition = ShowCondition(),
    @SerializedName("ad_unit_ids")
    val adUnitIDs: List<AdUnitID> = emptyList(),
) {

    /**
     * Indexes the list directly, so an index equal to or past its size throws
     * IndexOutOfBoundsException; check it with hasUnitID first.
     */
    fun getAdUnitID(unitIDIndex: Int): String {
        return adUnitIDs[unitIDIndex].id
    }

    /**
     * With two IDs, indexes 0 and 1 return true and 2 returns false.
     */
    fun hasUnitID(unitIDIndex: Int): Boolean {
        return unitIDIndex < adUnitIDs.size
    }

    data class ShowCondition(
        @SerializedName("is_enable")
        val isEnable: Boolean = DEFAULT_CHANNEL_ENABLE,
        @SerializedName("daily_show_count")
        val dailyShowCount: Int = 1,
        @SerializedName("interval")
        val interval: Int = 0,
        @SerializedName("show_count")
        val showCount: Int = 1,
        @SerializedName("app_open_condition")
        val appOpenCondition: AppOpenCondition = AppOpenCondition(),
        @SerializedName("native_condition")
        val nativeCondition: NativeCondition = NativeCondition(),
    ) {

        companion object {
            /**
             * Every channel switch takes this as its default, so a channel not given to the
             * constructor stays off.
             */
            const val DEFAULT_CHANNEL_ENABLE = false
        }

        /**
         * Names the channel an app open came from; only the WA_MOD case reads fromPage.
         */
        data class ChannelType(
            val type: Type,
            val fromPage: String
        ) {
            enum class Type {
                NATURE_LAUNCHER_ICON,
                NATURE_SHORTCUT,
                WA_MOD,
                APP_WIDGET,
                OTHERS
            }
        }

        /**
         * Per-channel switches for app-open ads; waModChannels is keyed by the source page name.
         */
        data class AppOpenCondition(
            @SerializedName("nature")
            val natureChannel: NatureChannel = NatureChannel(),
            @SerializedName("wa_mod")
            val waModChannels: Map<String, Boolean> = emptyMap(),
            @SerializedName("app_widget")
            val appWidgetChannel: Boolean = DEFAULT_CHANNEL_ENABLE,
        ) {
            data class NatureChannel(
                @SerializedName("launcher_icon")
                val launcherIcon: Boolean = DEFAULT_CHANNEL_ENABLE,
                @SerializedName("shortcut")
                val shortcut: Boolean = DEFAULT_CHANNEL_ENABLE,
            )
        }

        data class NativeCondition(
            @SerializedName("start_index")
            val startIndex: Int = 0,
        )
    }

    enum class SrcType(val value: String) {
        /**
         * Gson matches these lowercase JSON strings to the constants, and value keeps the same
         * string for use in code.
         */
        @SerializedName("admob")
        ADMOB("admob"),
        @SerializedName("facebook")
        FACEBOOK("facebook")
    }

    enum class AdType(val value: String) {
        @SerializedName("interstitial")
        INTERSTITIAL("interstitial"),
        @SerializedName("native")
        NATIVE("native"),
        @SerializedName("banner")
        BANNER("banner"),
        @SerializedName("reward")
        REWARD("reward"),
        @SerializedName("app_open")
        APP_OPEN("app_open"),
        @SerializedName("rewarded_interstitial")
        REWARDED_INTERSTITIAL("rewarded_interstitial");
    }

    /**
     * One ad unit ID and the network that serves it.
     */
    data class AdUnitID(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("src_type")
        val srcType: SrcType = SrcType.ADMOB,
    )
}
