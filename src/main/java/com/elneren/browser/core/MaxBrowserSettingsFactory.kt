/*
 * Supplies a Koin definition that builds MaxBrowserSettings from the Context resolved in the
 * scope; Koin's get throws if no Context is registered there.
 */
package com.elneren.browser.core

import android.content.Context

import com.elneren.browser.core.data.local.sp.MaxBrowserSettings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MaxBrowserSettingsFactory : (Scope, ParametersHolder) -> MaxBrowserSettings {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MaxBrowserSettings =
        MaxBrowserSettings(scope.get<Context>())
}
