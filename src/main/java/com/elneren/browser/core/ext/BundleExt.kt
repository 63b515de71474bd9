package com.elneren.browser.core.ext

import android.os.Bundle
import android.os.Parcelable

/**
 * Every key of the bundle with its value.
 */
@Suppress("DEPRECATION")
fun Bundle.getMap(): Map<String, Any?> = keySet().associateWith { get(it) }

fun Bundle.getNonNullByteArray(key: String): ByteArray =
    getByteArray(key) ?: throw IllegalArgumentException("no byte array under $key")

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getNonNullParcelable(key: String): T =
    getParcelable<Parcelable>(key) as? T ?: throw IllegalArgumentException("no parcelable under $key")
