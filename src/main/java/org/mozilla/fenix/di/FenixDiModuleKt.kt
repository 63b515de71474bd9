/*
 * Declares Koin modules for view models and use cases. MyDocumentsViewModel gets a
 * MyDocumentsUseCase from the factory below, which builds a new one from two repositories on each
 * request.
 */
package org.mozilla.fenix.di

import com.elneren.browser.core.domain.repository.QueryDocRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mozilla.fenix.home.mydocuments.MyDocumentsUseCase
import org.mozilla.fenix.library.mydocuments.MyDocumentsViewModel
import org.mozilla.fenix.videodownloader.DownloadViewModel

val fenixViewModelModule = module {
    viewModel {
        MyDocumentsViewModel(
            get<MyDocumentsUseCase>(),
        )
    }
    // Koin resolves both arguments by their inferred types, so definitions for them must be
    // loaded.
    viewModel { DownloadViewModel(get(), get()) }
}

val fenixUseCaseModule = module {
    factory {
        MyDocumentsUseCase(
            get<QueryDocRepository>(),
            get<ReaderCacheRepository>(),
        )
    }
}
