/*
 * Wires the app's Koin graph into three modules: shared singles, repositories built fresh per
 * request, and view models scoped to a ViewModelStore. View model constructors take their
 * arguments through get(), which Koin resolves by type from whatever modules are loaded, so all
 * three modules must be started together for those lookups to succeed. Several view models come
 * from named definition lambdas declared outside this file, and the rest are built inline here.
 */
package com.elneren.browser.core

import com.elneren.browser.core.delegate.home.activity.MaxHomeActivityViewModel
import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.domain.repository.DownloadRepository
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.domain.repository.QueryDocRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import com.elneren.browser.core.feature.qrcode.QrcodeViewModel
import com.elneren.browser.core.feature.qrcode.detail.QrcodeDetailViewModel
import com.elneren.browser.core.feature.qrcode.history.QrcodeHistoryViewModel
import com.elneren.browser.core.feature.qrcode.scanner.QrcodeScannerViewModel
import com.elneren.browser.core.feature.rating.RatingAppViewModel
import com.elneren.browser.core.feature.reader.audio.AudioReaderViewModel
import com.elneren.browser.core.feature.reader.image.ImageReaderViewModel
import com.elneren.browser.core.feature.reader.video.VideoReaderViewModel
import com.elneren.browser.core.feature.splash.SplashViewModel
import com.elneren.browser.core.feature.status.detail.StatusDetailArgs
import com.elneren.browser.core.feature.status.detail.StatusDetailViewModel
import com.elneren.browser.core.feature.status.list.StatusListViewModel
import com.elneren.browser.core.feature.status.status.StatusViewModel
import com.elneren.browser.core.feature.vpn.SubscribeVpnViewModel
import com.elneren.browser.core.feature.vpn.VpnViewModel
import com.elneren.browser.core.pdf.PdfReaderViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every single is shared app-wide; SingleModuleDefinition qualifies the two interceptors and the
 * client and Retrofit of each server by name.
 */
val singleModule = module(moduleDeclaration = SingleModuleDefinition)

/**
 * factory makes a new repository on every injection, so two view models that ask for the same
 * repository type never share one instance or its state.
 */
val repoModule = module {
    factory { ReaderCacheRepository(get()) }
    factory { QueryDocRepository() }
    factory { StatusRepository(get()) }
    factory { FileRepository() }
    factory { QrcodeRepository(get()) }
    factory { DownloadRepository(get()) }
    // The two get() calls are resolved independently, each by the type of the matching constructor
    // parameter.
    factory { AdRepository(get(), get()) }
}

/**
 * Each viewModel block builds a new instance for each
 * ViewModelStore that asks for it, and every get() resolves its argument by type when that
 * instance is created.
 */
val viewModelModule = module {
    // Passing a definition object builds the view model the same way an inline lambda would, and
    // the body of that object decides its dependencies.
    viewModel(definition = PdfReaderViewModelDefinition)
    viewModel(definition = StatusViewModelDefinition)
    viewModel(definition = StatusListViewModelDefinition)
    // The destructured parameter comes from parametersOf at the injection site, so callers must
    // supply a StatusDetailArgs there, or Koin cannot create this view model.
    viewModel { (statusDetailArgs: StatusDetailArgs) ->
        StatusDetailViewModel(
            statusDetailArgs,
            get(),
            get()
        )
    }
    // Takes no dependencies, so building it needs no lookup.
    viewModel { MaxHomeActivityViewModel() }
    viewModel { ImageReaderViewModel(get(), get()) }
    viewModel { VideoReaderViewModel(get(), get()) }
    viewModel { RatingAppViewModel() }
    viewModel { QrcodeScannerViewModel(get()) }
    viewModel(definition = QrcodeViewModelDefinition)
    viewModel(definition = QrcodeHistoryViewModelDefinition)
    viewModel(definition = QrcodeDetailViewModelDefinition)
    viewModel(definition = AudioReaderViewModelDefinition)
    viewModel(definition = VpnViewModelDefinition)
    viewModel(definition = SubscribeVpnViewModelDefinition)
    viewModel(definition = SplashViewModelDefinition)
}
