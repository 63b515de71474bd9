/*
 * Delegates a Boolean property of a MaxPreferencesHolder to one SharedPreferences key, returning
 * the default when the key is unset.
 */
package com.elneren.browser.core.data.local.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val key: String?,
    private val defaultValue: Boolean,
) : ReadWriteProperty<MaxPreferencesHolder, Boolean> {

    override fun getValue(thisRef: MaxPreferencesHolder, property: KProperty<*>): Boolean {
        return thisRef.preferences.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: MaxPreferencesHolder, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk asynchronously, but later reads see the new value immediately.
        thisRef.preferences.edit().putBoolean(key, value).apply()
    }
}
