/*
 * Property delegate that stores a String under one key of the owner's SharedPreferences and
 * returns the default while the key is missing.
 */
package com.elneren.browser.core.data.local.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    val key: String,
    private val defaultValue: String,
    private val persistDefaultIfNotExists: Boolean = false
) : ReadWriteProperty<MaxPreferencesHolder, String> {
    override fun getValue(thisRef: MaxPreferencesHolder, property: KProperty<*>): String {
        // Null means the key is absent, so a stored empty string is returned as it is.
        var value: String? = thisRef.preferences.getString(key, null)
        return if (value == null) {
            if (persistDefaultIfNotExists) {
                // apply updates the in-memory map at once, so the read below sees the default just
                // written.
                thisRef.preferences.edit().putString(key, defaultValue).apply()
                value = thisRef.preferences.getString(key, null)
                value!!
            } else {
                defaultValue
            }
        } else {
            value
        }
    }

    override fun setValue(thisRef: MaxPreferencesHolder, property: KProperty<*>, value: String) {
        thisRef.preferences.edit().putString(key, value).apply()
    }
}
