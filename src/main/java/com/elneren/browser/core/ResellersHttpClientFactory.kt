/*
 * Builds the OkHttp client for the resellers API: it resolves the shared logging interceptor and
 * the header interceptor from Koin by their qualifiers and attaches both, with no user-agent
 * interceptor, then sets ten-second timeouts.
 */
package com.elneren.browser.core

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ResellersHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor: Interceptor = scope.get(qualifier = named(InterceptorType.HTTP_LOGGING))
        // Resolves whatever interceptor is registered under the RESELLERS_HEADER qualifier; Koin's
        // get throws if nothing is registered under it.
        val resellersHeaderInterceptor: Interceptor = scope.get(qualifier = named(InterceptorType.RESELLERS_HEADER))
        // Logging runs before the header interceptor, so logged requests lack the Authorization
        // and Accept headers. Each timeout is ten seconds.
        return builder
            .addInterceptor(loggingInterceptor)
            .addInterceptor(resellersHeaderInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
