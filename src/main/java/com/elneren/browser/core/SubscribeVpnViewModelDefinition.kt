/*
 * Creates a SubscribeVpnViewModel for Koin; it takes no dependencies, so neither the scope nor the
 * parameters are touched.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.vpn.SubscribeVpnViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscribeVpnViewModelDefinition :
    Function2<Scope, ParametersHolder, SubscribeVpnViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeVpnViewModel =
      SubscribeVpnViewModel()
}
