/*
 * Returns the host activity's default view-model creation extras when invoked, and throws if the
 * fragment is not attached.
 */
package org.mozilla.fenix.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
