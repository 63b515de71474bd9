/*
 * Builds a VpnViewModel for Koin, resolving the resellers and download repositories from the
 * scope; injection parameters are not used.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.vpn.VpnViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VpnViewModelDefinition : Function2<Scope, ParametersHolder, VpnViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): VpnViewModel = VpnViewModel(
      resellersRepository = scope.get(),
      downloadRepository = scope.get(),
  )
}
