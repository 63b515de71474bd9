/*
 * Holds one history entry with its id, content, Long date and favorite flag, made Parcelable
 * through Parcelize.
 */
package com.elneren.browser.core.feature.qrcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrcodeHistoryItem(
    val id: String,
    val content: String,
    val date: Long,
    val isFavorite: Boolean
) : Parcelable
