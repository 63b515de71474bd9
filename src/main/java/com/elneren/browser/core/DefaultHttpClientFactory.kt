/*
 * Builds the general OkHttp client for Koin: it reads the WebView default user agent using the
 * Context resolved from the scope, wraps it in a UserAgentInterceptor, adds the shared logging
 * interceptor resolved by qualifier, and sets ten-second connect, read and write timeouts.
 */
package com.elneren.browser.core

import android.content.Context
import android.webkit.WebSettings

import com.elneren.browser.core.data.remote.UserAgentInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DefaultHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val defaultUserAgent = WebSettings.getDefaultUserAgent(scope.get<Context>())
        val loggingInterceptor: Interceptor = scope.get(qualifier = named(InterceptorType.HTTP_LOGGING))
        val userAgentInterceptor: Interceptor = UserAgentInterceptor(defaultUserAgent)
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the request only after the user-agent interceptor has handled it.
        return builder
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
