package com.elneren.browser.core

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object LoggingHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Only the shared logging interceptor is attached, so no user agent or auth headers are
        // added. Each timeout is ten seconds.
        return builder
            .addInterceptor(scope.get<Interceptor>(qualifier = named(InterceptorType.HTTP_LOGGING)))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
