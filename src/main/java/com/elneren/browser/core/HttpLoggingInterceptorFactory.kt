/*
 * Builds the shared HTTP logging interceptor for Koin with its level set to NONE, so requests and
 * responses pass through it without being logged.
 */
package com.elneren.browser.core

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HttpLoggingInterceptorFactory : (Scope, ParametersHolder) -> Interceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Interceptor =
        HttpLoggingInterceptor().apply { this.level = HttpLoggingInterceptor.Level.NONE }
}
