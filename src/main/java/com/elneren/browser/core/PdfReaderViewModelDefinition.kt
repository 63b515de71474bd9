/*
 * Koin definition that creates a PdfReaderViewModel, resolving its reader cache repository from
 * the given scope and ignoring any passed parameters.
 */
package com.elneren.browser.core

import com.elneren.browser.core.pdf.PdfReaderViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PdfReaderViewModelDefinition : Function2<Scope, ParametersHolder, PdfReaderViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): PdfReaderViewModel = PdfReaderViewModel(
    readerCacheRepository = scope.get(),
  )
}
