/*
 * Gives preference delegates the SharedPreferences file of the object that owns them.
 */
package com.elneren.browser.core.data.local.sp

import android.content.SharedPreferences

interface MaxPreferencesHolder {
    val preferences: SharedPreferences
}
