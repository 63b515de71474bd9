/*
 * Three singleton statuses, sealed so a when over them can be exhaustive.
 */
package com.elneren.browser.downloader.ui.home

sealed class FabStatus {
    object NORMAL : FabStatus()
    object CONVERTING : FabStatus()
    object DOWNLOADING : FabStatus()
}
