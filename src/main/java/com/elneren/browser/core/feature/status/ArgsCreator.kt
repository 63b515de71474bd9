/*
 * Rebuilds a fragment's typed args from its arguments Bundle, reading the entry that
 * BundleArgs.toBundle stores under the args class's fully qualified name. Parcelable classes are
 * read directly, and all others are deserialized from a Java-serialized byte array. A failed read
 * is caught and kept, and it is rethrown when no fallback produces args.
 */
package com.elneren.browser.core.feature.status

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.elneren.browser.core.ext.getMap
import com.elneren.browser.core.ext.getNonNullByteArray
import com.elneren.browser.core.ext.getNonNullParcelable
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlin.reflect.KClass

class ArgsCreator<ARGS : BundleArgs>(val kClass: KClass<ARGS>) {
    private val defaultArgs: (() -> ARGS)? = null
    var value: ARGS? = null

    fun createArgs(fragment: Fragment): ARGS {
        var readError: Exception? = null
        val bundle = fragment.arguments
        val ret = try {
            if (bundle == null) throw IllegalArgumentException("bundle should not be empty")
            val argsKey = kClass.java.name
            bundle.getMap()
            if (Parcelable::class.java.isAssignableFrom(kClass.java)) {
                return bundle.getNonNullParcelable<ARGS>(argsKey)
            }
            // Non-parcelable args are stored as a Java-serialized byte array
            ObjectInputStream(ByteArrayInputStream(bundle.getNonNullByteArray(argsKey))).use {
                @Suppress("UNCHECKED_CAST")
                return it.readObject() as ARGS
            }
        } catch (e: Exception) {
            readError = e
            null
        } ?: defaultArgs?.let { it() }
        // ret can only be null after the catch has run, because every successful path in the try
        // returns early, so readError is set here.
        return ret ?: throw readError!!
    }
}
