/*
 * Supplies a Koin definition that ignores scope and parameters and returns a new GoogleAdHelper on
 * every call.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.ad.GoogleAdHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleAdHelperFactory: (Scope, ParametersHolder) -> GoogleAdHelper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleAdHelper =
        GoogleAdHelper()
}
