/*
 * Creates a SplashViewModel for Koin, with its ad repository resolved from the scope by type;
 * parameters are ignored.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.splash.SplashViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel =
      SplashViewModel(adRepository = scope.get())
}
