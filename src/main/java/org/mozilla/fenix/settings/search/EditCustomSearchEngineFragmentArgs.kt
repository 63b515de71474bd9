/*
 * Holds the single navigation argument, a search engine identifier, and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the value can't be read.
 */
package org.mozilla.fenix.settings.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditCustomSearchEngineFragmentArgs(
    val searchEngineIdentifier: String
) : NavArgs {
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCustomSearchEngineFragmentArgs {
            bundle.setClassLoader(EditCustomSearchEngineFragmentArgs::class.java.classLoader)
            // Checking the key first separates an absent argument from one stored as null; both
            // throw, but with different messages.
            if (bundle.containsKey("searchEngineIdentifier")) {
                val searchEngineIdentifier: String?
                 = bundle.getString("searchEngineIdentifier")
                // getString yields null both for a stored null and for a non-String value under
                // this key, so either case is rejected here.
                if (searchEngineIdentifier == null) {
                    throw IllegalArgumentException("Argument \"searchEngineIdentifier\" is marked as non-null but was passed a null value.")
                }
                return EditCustomSearchEngineFragmentArgs(searchEngineIdentifier)
            } else {
                throw IllegalArgumentException("Required argument \"searchEngineIdentifier\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
