/*
 * Builds an AudioReaderViewModel for Koin, pulling its reader cache and file repositories from the
 * resolving scope by their declared parameter types.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.reader.audio.AudioReaderViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioReaderViewModelDefinition :
    Function2<Scope, ParametersHolder, AudioReaderViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AudioReaderViewModel = AudioReaderViewModel(
    readerCacheRepository = scope.get(),
    fileRepository = scope.get(),
  )
}
