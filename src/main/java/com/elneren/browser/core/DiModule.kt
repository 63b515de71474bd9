package com.elneren.browser.core

import com.elneren.browser.core.delegate.home.activity.MaxHomeActivityViewModel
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

/**
 * Koin definitions applied to a Module. Each viewModel block builds a new instance for each
 * ViewModelStore that asks for it, and every get() resolves its argument by type when that
 * instance is created.
 */
internal val viewModelModule: Module.() -> Unit = {
    viewModel { PdfReaderViewModel() }
    viewModel { StatusViewModel() }
    viewModel { StatusListViewModel() }
    viewModel { (statusDetailArgs: StatusDetailArgs) ->
        StatusDetailViewModel(
            statusDetailArgs,
            get(),
            get()
        )
    }
    viewModel { MaxHomeActivityViewModel() }
    viewModel { ImageReaderViewModel(get(), get()) }
    viewModel { VideoReaderViewModel(get(), get()) }
    viewModel { RatingAppViewModel() }
    viewModel { QrcodeScannerViewModel(get()) }
    viewModel { QrcodeViewModel() }
    viewModel { QrcodeHistoryViewModel() }
    viewModel { QrcodeDetailViewModel() }
    viewModel { AudioReaderViewModel() }
    viewModel { VpnViewModel() }
    viewModel { SubscribeVpnViewModel() }
    viewModel { SplashViewModel() }
}
