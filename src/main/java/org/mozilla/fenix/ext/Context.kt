/*
 * Gives contexts and fragments short access to the shared `Components` and to `Settings`, and
 * opens the system screen for default apps.
 */
package org.mozilla.fenix.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import org.mozilla.fenix.components.Components
import org.mozilla.fenix.utils.Settings

/**
 * Each read goes through `Components.of`, so contexts of the same application share one cached
 * set.
 */
val Context.components: Components
    get() = Components.of(this)

val Fragment.requireComponents: Components
    get() = requireContext().components

/**
 * Builds a new `Settings` from the application context on every read.
 */
val Context.settings: Settings
    get() = Settings(applicationContext)

/**
 * Opens the system's default apps settings, where the default browser is chosen.
 */
fun Activity.openSetDefaultBrowserOption() {
    startActivity(Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
}

