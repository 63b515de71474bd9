/*
 * Holds the navigation arguments of the status detail screen and rebuilds them from a Bundle,
 * reading the required "args" entry as a StatusDetailArgs.
 */
package com.elneren.browser.core.feature.status.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import java.io.Serializable

data class StatusDetailFragmentArgs(
    val args: StatusDetailArgs,
): NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusDetailFragmentArgs {
            // Sets the class loader so the stored StatusDetailArgs can be read back with this
            // module's classes.
            bundle.classLoader = StatusDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("args").not()) throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            // Only a Parcelable or Serializable StatusDetailArgs is accepted; any other type
            // raises UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(StatusDetailArgs::class.java) || Serializable::class.java.isAssignableFrom(StatusDetailArgs::class.java)) {
                // A key that is present but holds null still fails, with IllegalArgumentException.
                val args = bundle.get("args") as StatusDetailArgs?
                    ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                return StatusDetailFragmentArgs(args)
            } else throw UnsupportedOperationException("${StatusDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
