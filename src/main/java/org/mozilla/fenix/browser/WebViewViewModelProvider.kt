/*
 * Used as a factory for the fragment's WebViewViewModel. Each call reads the store again from
 * ownerProducer, so the ViewModel lives as long as that owner.
 */
package org.mozilla.fenix.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.elneren.browser.downloader.ui.home.WebViewViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

// Resolves the WebViewViewModel through Koin, using the store of the owner given by ownerProducer.
@OptIn(KoinInternalApi::class)
class WebViewViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> WebViewViewModel {
    override fun invoke(): WebViewViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        // With no key or qualifier, a repeated call against the same store gets the cached
        // instance. The fragment's Koin scope and default creation extras supply its dependencies.
        return resolveViewModel(
            WebViewViewModel::class,
            viewModelStore,
            key = null,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }
}
