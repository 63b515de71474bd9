/*
 * Supplies a Koin definition that ignores its scope and parameters and builds a new
 * ActivityLifecycleListener with no arguments each time it is invoked.
 */
package com.elneren.browser.core

import com.elneren.browser.core.delegate.application.ActivityLifecycleListener

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityLifecycleListenerFactory : (Scope, ParametersHolder) -> ActivityLifecycleListener {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivityLifecycleListener =
        ActivityLifecycleListener()
}
