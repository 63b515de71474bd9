/*
 * Resolves the StatusDetailViewModel through Koin in the fragment's own ViewModelStore and passes
 * the navigation args as parameters, so the instance is tied to this fragment rather than to its
 * activity.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.fragment.app.Fragment

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class StatusDetailViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: FragmentSelfProvider,
    private val parameters: StatusDetailParametersProvider
) : () -> StatusDetailViewModel {
    override fun invoke(): StatusDetailViewModel {
        // The owner is the fragment itself, unlike the shared provider, which uses the activity
        // store; the parameters go in as a function for Koin to call.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            StatusDetailViewModel::class,
            viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
