/*
 * Builds navigation actions from the QR code screen. One action carries a history item under the
 * "item" key, and the other carries no arguments. The constructor is private, so instances come
 * only from the companion factory functions.
 */
package com.elneren.browser.core.feature.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elneren.browser.core.R
import java.io.Serializable

class QrcodeFragmentDirections private constructor() {
  public data class QrcodeDestToQrcodeDetail(
    val item: QrcodeHistoryItem,
  ) : NavDirections {
    override val actionId: Int = R.id.qrcode_dest_to_qrcode_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // QrcodeHistoryItem is Parcelable, so this first branch stores it with putParcelable. The
        // Serializable branch and the exception are reached only for a type that is not
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QrcodeHistoryItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrcodeHistoryItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(QrcodeHistoryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun qrcodeDestToQrcodeDetail(item: QrcodeHistoryItem): NavDirections =
        QrcodeDestToQrcodeDetail(item)

    public fun qrcodeDestToQrcodeShortcut(): NavDirections =
        ActionOnlyNavDirections(R.id.qrcode_dest_to_qrcode_shortcut)
  }
}
