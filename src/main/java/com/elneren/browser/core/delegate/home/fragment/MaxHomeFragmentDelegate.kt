/*
 * Wraps a home fragment, keeping it only as a plain Fragment reference.
 */
package com.elneren.browser.core.delegate.home.fragment

import androidx.fragment.app.Fragment
import org.mozilla.fenix.home.HomeFragment

class MaxHomeFragmentDelegate(
    homeFragment: HomeFragment,
) {
    private val fragment: Fragment = homeFragment

}
