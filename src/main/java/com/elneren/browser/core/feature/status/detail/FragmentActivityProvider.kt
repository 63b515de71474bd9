/*
 * Supplies the fragment's hosting activity on demand; requireActivity throws if the fragment is
 * not attached when called.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
