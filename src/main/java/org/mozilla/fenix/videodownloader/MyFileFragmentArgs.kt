/*
 * Holds this page's navigation argument: whether to forward straight to the media page, which
 * defaults to false.
 */
package org.mozilla.fenix.videodownloader

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyFileFragmentArgs (
    val argNav2MediaFilePage: Boolean = false
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyFileFragmentArgs {
            bundle.setClassLoader(MyFileFragmentArgs::class.java.classLoader)
            // If the bundle has no argNav2MediaFilePage key, the value falls back to false, the
            // same as the constructor default.
            return MyFileFragmentArgs(
                if (bundle.containsKey("argNav2MediaFilePage"))
                    bundle.getBoolean("argNav2MediaFilePage")
                else
                    false

            )
        }
    }
}
