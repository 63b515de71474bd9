/*
 * Resolves a StatusViewModel through Koin and stores it in the hosting activity's ViewModelStore,
 * so the detail fragment gets the same instance as other users of that activity's store.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.fragment.app.Fragment

import com.elneren.browser.core.feature.status.status.StatusViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class SharedStatusViewModelProvider(
    private val fragment: Fragment,
    private val owner: FragmentActivityProvider
) : () -> StatusViewModel {
    override fun invoke(): StatusViewModel {
        // The store comes from the activity, while the creation extras and Koin scope come from
        // the fragment; the activity lookup throws if the fragment is detached.
        val viewModelStore = owner.invoke().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            StatusViewModel::class,
            viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope()
        )
    }
}
