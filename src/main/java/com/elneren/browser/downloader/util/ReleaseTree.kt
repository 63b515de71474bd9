package com.elneren.browser.downloader.util

import timber.log.Timber

/**
 * A tree that discards all log output.
 */

class ReleaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

    }
}
