/*
 * Creates a QrcodeDetailViewModel when Koin asks for one, taking the QR code repository from the
 * current scope; passed parameters are not read.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.qrcode.detail.QrcodeDetailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QrcodeDetailViewModelDefinition :
    Function2<Scope, ParametersHolder, QrcodeDetailViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): QrcodeDetailViewModel =
      QrcodeDetailViewModel(qrcodeRepository = scope.get())
}
