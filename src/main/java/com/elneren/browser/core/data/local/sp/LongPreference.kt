/*
 * Delegates a Long property of a MaxPreferencesHolder to one SharedPreferences key, read with a
 * default and saved on assignment through apply().
 */
package com.elneren.browser.core.data.local.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val key: String,
    private val defaultValue: Long,
) : ReadWriteProperty<MaxPreferencesHolder, Long> {
    /**
     * Lets callers pass the default first, as MaxAdSettings does; the arguments are reordered into
     * the primary constructor.
     */
    constructor(defaultValue: Long, key: String) : this(key, defaultValue)


    override fun getValue(thisRef: MaxPreferencesHolder, property: KProperty<*>): Long {
        return thisRef.preferences.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: MaxPreferencesHolder, property: KProperty<*>, value: Long) {
        thisRef.preferences.edit().putLong(key, value).apply()
    }
}
