/*
 * Builds the NavDirections for two global navigation actions. Each is a private data class that
 * pairs an action id with a Bundle of its arguments. Callers get them only through the companion
 * factories, which return the NavDirections interface. A fresh Bundle is built each time arguments
 * is read.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elneren.browser.R
import com.elneren.browser.downloader.vo.VideoInfo
import java.io.Serializable

class NavGraphDirections private constructor() {
  private data class ActionGlobalWebExtensionActionPopupFragment(
    val webExtensionId: String,
    val webExtensionTitle: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webExtensionActionPopupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null title is still put under its key, so the destination finds the key present with a
        // null value.
        result.putString("webExtensionId", this.webExtensionId)
        result.putString("webExtensionTitle", this.webExtensionTitle)
        return result
      }
  }

  private data class ActionGlobalOpenBottomsheetVideoformat(
    val argVideoInfo: VideoInfo,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_open_bottomsheet_videoformat

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on VideoInfo's class, not on the instance, so the same branch is taken on
        // every call. If VideoInfo is neither Parcelable nor Serializable, the exception is thrown
        // when arguments is read, not when the directions are created.
        if (Parcelable::class.java.isAssignableFrom(VideoInfo::class.java)) {
          result.putParcelable("argVideoInfo", this.argVideoInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoInfo::class.java)) {
          result.putSerializable("argVideoInfo", this.argVideoInfo as Serializable)
        } else {
          throw UnsupportedOperationException(VideoInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalWebExtensionActionPopupFragment(webExtensionId: String, webExtensionTitle: String? = null):
        NavDirections = ActionGlobalWebExtensionActionPopupFragment(webExtensionId, webExtensionTitle)

    public fun actionGlobalOpenBottomsheetVideoformat(argVideoInfo: VideoInfo): NavDirections =
        ActionGlobalOpenBottomsheetVideoformat(argVideoInfo)
  }
}
