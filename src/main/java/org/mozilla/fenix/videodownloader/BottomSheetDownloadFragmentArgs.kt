/*
 * Carries the single required VideoInfo navigation argument and rebuilds it from a Bundle, where
 * fromBundle rejects a missing key, an unsupported type or a null value by throwing.
 */
package org.mozilla.fenix.videodownloader

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elneren.browser.downloader.vo.VideoInfo
import java.io.Serializable

data class BottomSheetDownloadFragmentArgs(
    val argVideoInfo: VideoInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDownloadFragmentArgs {
            // The bundle's class loader is set first so that a VideoInfo stored in it can be
            // unparcelled.
            bundle.setClassLoader(BottomSheetDownloadFragmentArgs::class.java.classLoader)
            val __video_info: VideoInfo?
            if (bundle.containsKey("argVideoInfo")) {
                // VideoInfo can only be read back from the bundle if it is Parcelable or
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(VideoInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        VideoInfo::class.java
                    )
                ) {
                    __video_info = bundle.get("argVideoInfo") as VideoInfo?
                } else {
                    throw UnsupportedOperationException(VideoInfo::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because argVideoInfo is
                // non-null.
                if (__video_info == null) {
                    throw IllegalArgumentException("Argument \"argVideoInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"argVideoInfo\" is missing and does not have an android:defaultValue")
            }
            return BottomSheetDownloadFragmentArgs(__video_info)
        }
    }
}
