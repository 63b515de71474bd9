/*
 * Rebuilds the dialog's required VideoInfo argument from a navigation Bundle and throws rather
 * than return a partial object. fromBundle checks, in order, that the key is present, that
 * VideoInfo is Parcelable or Serializable, and that the stored value is non-null.
 */
package com.elneren.browser.downloader.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elneren.browser.downloader.vo.VideoInfo
import java.io.Serializable

data class DlpFormatChooserDialogFragmentArgs(
    val argVideoInfo: VideoInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DlpFormatChooserDialogFragmentArgs {
            // The class loader is set first so the stored VideoInfo can be unmarshalled using this
            // app's classes.
            bundle.setClassLoader(DlpFormatChooserDialogFragmentArgs::class.java.classLoader)
            val __argVideoInfo : VideoInfo?
            if (bundle.containsKey("argVideoInfo")) {
                // This type check guards the cast below, so a VideoInfo that is neither Parcelable
                // nor Serializable is rejected before any read.
                if (Parcelable::class.java.isAssignableFrom(VideoInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoInfo::class.java)) {
                    __argVideoInfo = bundle.get("argVideoInfo") as VideoInfo?
                } else {
                    throw UnsupportedOperationException(VideoInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__argVideoInfo == null) {
                    throw IllegalArgumentException("Argument \"argVideoInfo\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argVideoInfo\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return DlpFormatChooserDialogFragmentArgs(__argVideoInfo)
        }
    }
}
