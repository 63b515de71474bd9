/*
 * Builds the directions for the global action to the format chooser: the action id plus a Bundle
 * that carries the VideoInfo under the key argVideoInfo.
 */
package com.elneren.browser.videodownloader

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elneren.browser.downloader.vo.VideoInfo
import java.io.Serializable

class DownloaderNavigationDirections private constructor() {
  public data class ActionGlobalDlpVideoFormat(
    val argVideoInfo: VideoInfo,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_dlpVideoFormat

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments. Parcelable is tried first and
        // Serializable second, and any other type throws.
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
    public fun actionGlobalDlpVideoFormat(argVideoInfo: VideoInfo): NavDirections =
        ActionGlobalDlpVideoFormat(argVideoInfo)
  }
}
