/*
 * Holds fixed lookup data: messenger display names paired with package-name strings, plus a list
 * of add-on identifiers.
 */
package com.elneren.browser.core

object MaxBrowserConstant {
    /**
     * Each Pair holds the display name first and the package string second. Names such as
     * GBWhatsApp appear twice, and several names share one package string, so neither side is
     * unique. A lookup keyed on either side can match several entries, and array order decides
     * which one is found first. JvmField lets Java read the field directly without a getter.
     */
    @JvmField
    val WHATSAPP_INFO_LIST = arrayOf(
        Pair("GBWhatsApp", "com.gb"),
        Pair("WhatsApp Plus", "com.cchl.status.downloader.saver"),
        Pair("YOWhatsApp", "com.cchl.status.downloader.saver"),
        Pair("FMWhatsApp", "com.cchl.status.downloader.saver"),
        Pair("WhatsApp Aero", "com.cchl.status.downloader.saver"),
        Pair("GBWhatsApp Pro", "com.gbprowhatsapp"),
        Pair("WhatsApp Blue", "com.bluewhatsapp"),
        Pair("WhatsApp Gold", "com.whatsappgold"),
        Pair("JTWhatsApp", "com.jtwhatsapp"),
        Pair("WhatsApp Lite", "com.whatsapplite"),
        Pair("WhatsApp Red", "com.whatsappred"),
        Pair("WhatsApp Prime", "com.whatsappprime"),
        Pair("OGWhatsApp", "com.ogwhatsapp"),
        Pair("WhatsApp", "com.wa"),
        Pair("GBWhatsApp", "com.qltech.whatsweb"),
        Pair("WhatsApp Plus", "com.qltech.whatsweb"),
        Pair("YOWhatsApp", "com.qltech.whatsweb"),
        Pair("FMWhatsApp", "com.qltech.whatsweb"),
        Pair("WhatsApp Aero", "com.qltech.whatsweb"),
        Pair("YOWhatsApp", "com.yowhatsapp"),
        Pair("FMWhatsApp", "com.fmwhatsapp"),
        Pair("WhatsApp Plus", "com.pluswhatsapp"),
        Pair("WhatsApp Aero", "com.aerowhatsapp"),
        Pair("WhatsApp", "com.whatsapp"),
    )

    /**
     * A read-only List that holds one add-on identifier.
     */
    @JvmField
    val MAX_ADDON_HIDE_LIST = listOf(
        "uBlock0@raymondhill.net",
    )
}
