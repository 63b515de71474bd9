/*
 * Holds the app name and package name shown in one spinner row.
 */
package com.elneren.browser.core.widget.wapopspinner

data class PopSpinnerWhatsapp(
    val appName: String, val packageName: String
)
