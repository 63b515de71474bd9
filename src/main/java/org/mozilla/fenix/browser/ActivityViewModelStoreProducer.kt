/*
 * Returns the host activity's view-model store on invocation, so view models kept there are scoped
 * to the activity.
 */
package org.mozilla.fenix.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
