package com.elneren.browser.downloader.repository

import android.webkit.URLUtil

class InstagramRepository {

    companion object {
        /**
         * Throws when the url is not a web address on instagram.com, so no page is fetched for it.
         */
        @JvmStatic
        fun validateURL(url: String) {
            if (!URLUtil.isNetworkUrl(url) || !url.contains("instagram.com")) {
                throw IllegalArgumentException("Not an Instagram url: $url")
            }
        }
    }
}
