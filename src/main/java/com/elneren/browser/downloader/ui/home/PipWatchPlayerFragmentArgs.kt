/*
 * Two navigation string arguments that default to empty strings; fromBundle rebuilds them from the
 * keys "pip_link" and "argFrom".
 */
package com.elneren.browser.downloader.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class PipWatchPlayerFragmentArgs(
    val pipLink: String = "",
    val argFrom: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PipWatchPlayerFragmentArgs {
            bundle.setClassLoader(PipWatchPlayerFragmentArgs::class.java.classLoader)
            var pipLink = ""
            // A missing key keeps the empty default, but a key present with a null value throws;
            // for example, a bundle holding only argFrom="x" yields pipLink "" and argFrom "x".
            if (bundle.containsKey("pip_link")) {
                pipLink = bundle.getString("pip_link")
                    ?: throw IllegalArgumentException("Argument \"pip_link\" is marked as non-null but was passed a null value.")
            }

            var argFrom = ""
            if (bundle.containsKey("argFrom")) {
                argFrom = bundle.getString("argFrom")
                    ?: throw IllegalArgumentException("Argument \"argFrom\" is marked as non-null but was passed a null value.")
            }

            return PipWatchPlayerFragmentArgs(pipLink = pipLink, argFrom = argFrom)
        }
    }
}
