/*
 * Supplies QrcodeViewModel instances to Koin, each wired to the QR code repository found in the
 * calling scope.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.qrcode.QrcodeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QrcodeViewModelDefinition : Function2<Scope, ParametersHolder, QrcodeViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): QrcodeViewModel =
      QrcodeViewModel(qrcodeRepository = scope.get())
}
