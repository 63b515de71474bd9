/*
 * Returns the same fragment it was built with, as a no-argument function.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
