/*
 * Koin factory for QrcodeHistoryViewModel: the QR code repository is looked up by type in the
 * requesting scope, and call parameters go unused.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.qrcode.history.QrcodeHistoryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QrcodeHistoryViewModelDefinition :
    Function2<Scope, ParametersHolder, QrcodeHistoryViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): QrcodeHistoryViewModel =
      QrcodeHistoryViewModel(qrcodeRepository = scope.get())
}
