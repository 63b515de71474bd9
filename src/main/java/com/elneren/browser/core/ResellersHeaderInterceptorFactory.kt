/*
 * Koin definition that ignores its arguments and returns a new AuthorizationHeaderInterceptor for
 * use on the resellers client.
 */
package com.elneren.browser.core

import okhttp3.Interceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResellersHeaderInterceptorFactory : (Scope, ParametersHolder) -> Interceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Interceptor =
        AuthorizationHeaderInterceptor()
}
