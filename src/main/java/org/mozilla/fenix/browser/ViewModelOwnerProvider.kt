/*
 * When invoked, returns the given fragment itself, so that it serves as the view-model owner.
 */
package org.mozilla.fenix.browser

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
