/*
 * Rebuilds the detail screen's navigation argument from a Bundle. fromBundle requires the key
 * "item" to hold a non-null QrcodeHistoryItem. A missing key or a null value throws
 * IllegalArgumentException. A QrcodeHistoryItem type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package com.elneren.browser.core.feature.qrcode.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem
import java.io.Serializable

data class QrcodeDetailFragmentArgs(
  val item: QrcodeHistoryItem
) : NavArgs {
  companion object {
    @JvmStatic
        fun fromBundle(bundle: Bundle): QrcodeDetailFragmentArgs {
      // The class loader is set before any read, so that a parcelled item can be rebuilt with this
      // app's classes.
      bundle.setClassLoader(QrcodeDetailFragmentArgs::class.java.classLoader)
      val __item : QrcodeHistoryItem?
      if (bundle.containsKey("item")) {
        // This check looks only at the class, so its outcome is the same on every call.
        if (Parcelable::class.java.isAssignableFrom(QrcodeHistoryItem::class.java) ||
            Serializable::class.java.isAssignableFrom(QrcodeHistoryItem::class.java)) {
          __item = bundle.get("item") as QrcodeHistoryItem?
        } else {
          throw UnsupportedOperationException(QrcodeHistoryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return QrcodeDetailFragmentArgs(__item)
    }
  }
}
