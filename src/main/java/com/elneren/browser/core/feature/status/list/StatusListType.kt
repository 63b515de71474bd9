/*
 * Names the two status lists; StatusListArgs stores the chosen constant's name in a Parcel.
 */
package com.elneren.browser.core.feature.status.list

enum class StatusListType {
    WHATSAPP,
    DOWNLOADED
}
