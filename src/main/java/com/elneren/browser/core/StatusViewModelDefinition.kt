/*
 * Koin definition producing a StatusViewModel, wiring in the status and file repositories resolved
 * by type from the requesting scope.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.status.status.StatusViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StatusViewModelDefinition : Function2<Scope, ParametersHolder, StatusViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): StatusViewModel = StatusViewModel(
    statusRepository = scope.get(),
    fileRepository = scope.get(),
  )
}
