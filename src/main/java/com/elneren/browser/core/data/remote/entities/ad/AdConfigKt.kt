/*
 * Decides whether the app-open channel switches allow the channel an app open came from, by
 * mapping each ChannelType.Type to its configured switch.
 */
@file:JvmName("AdConfigKt")

package com.elneren.browser.core.data.remote.entities.ad

import com.elneren.browser.core.data.remote.entities.ad.AdConfig.ShowCondition

fun ShowCondition.AppOpenCondition.contains(channelType: ShowCondition.ChannelType): Boolean {
    return when (channelType.type) {
        ShowCondition.ChannelType.Type.NATURE_LAUNCHER_ICON -> natureChannel.launcherIcon
        ShowCondition.ChannelType.Type.NATURE_SHORTCUT -> natureChannel.shortcut
        ShowCondition.ChannelType.Type.WA_MOD -> {
            // Enabled only if the source page is listed and switched on
            waModChannels[channelType.fromPage] ?: false
        }
        ShowCondition.ChannelType.Type.APP_WIDGET -> appWidgetChannel
        // OTHERS has no switch in the config, so it never qualifies.
        ShowCondition.ChannelType.Type.OTHERS -> false
    }
}
