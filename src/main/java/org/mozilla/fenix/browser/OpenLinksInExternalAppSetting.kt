/*
 * Reads openLinksInExternalApp from settings on each call, so later setting changes are seen
 * without recreating this callback.
 */
package org.mozilla.fenix.browser

import android.content.Context

import org.mozilla.fenix.ext.settings

class OpenLinksInExternalAppSetting(private val context: Context) : () -> Boolean {

    override fun invoke(): Boolean {
        return context.settings.openLinksInExternalApp
    }
}
