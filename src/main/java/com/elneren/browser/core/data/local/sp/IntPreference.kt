/*
 * Delegates an Int property of a MaxPreferencesHolder to one SharedPreferences key; reads fall
 * back to the default, and assignments save through apply().
 */
package com.elneren.browser.core.data.local.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val key: String,
    private val defaultValue: Int,
) : ReadWriteProperty<MaxPreferencesHolder, Int> {
    /**
     * Takes the default first, the form MaxAdSettings uses, and just forwards both arguments to
     * the primary constructor.
     */
    constructor(defaultValue: Int, key: String) : this(key, defaultValue)


    override fun getValue(thisRef: MaxPreferencesHolder, property: KProperty<*>): Int {
        return thisRef.preferences.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: MaxPreferencesHolder, property: KProperty<*>, value: Int) {
        thisRef.preferences.edit().putInt(key, value).apply()
    }
}
