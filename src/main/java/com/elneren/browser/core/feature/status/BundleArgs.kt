/*
 * Lets an args object write itself into a Bundle keyed by its own class name. It is stored as a
 * Parcelable entry when it implements Parcelable and otherwise as Java-serialized bytes, which are
 * the key and formats that ArgsCreator reads back. The Bundle's class loader is set to the args
 * class's loader.
 */
package com.elneren.browser.core.feature.status

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

interface BundleArgs : Serializable {
    fun toBundle(): Bundle = this::class.java.name.let { key ->
        when (this) {
            is Parcelable -> {
                bundleOf(key to this)
            }
            else -> {
                bundleOf(key to toByteArray())
            }
        }
    }.apply { classLoader = this@BundleArgs::class.java.classLoader }

    /**
     * Serializes the receiver with Java object serialization, so it and everything it references
     * must be Serializable or writeObject throws NotSerializableException.
     */
    fun Any.toByteArray(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
            objectOutputStream.writeObject(this)
            objectOutputStream.flush()
        }
        return byteArrayOutputStream.toByteArray()
    }
}
