/*
 * Wraps a SharedPreferences instance in the public pref property and adds no behavior.
 */
package com.elneren.browser.downloader.repository

import android.content.SharedPreferences

class SharedPreferencesRepository(val pref: SharedPreferences) {
}
