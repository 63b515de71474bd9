/*
 * Builds the Retrofit instance for download calls, with Gson for converting bodies and the
 * OkHttpClient registered under the DOWNLOAD qualifier as its call factory.
 */
package com.elneren.browser.core

import com.google.gson.Gson
import java.util.Objects
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DownloadRetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Retrofit {
        return Retrofit.Builder().apply {
            // A JVM system property can override the base URL; Retrofit rejects a base URL that
            // has a path without a trailing slash.
            baseUrl(System.getProperty("download.api.base_url", "https://www.google.com/"))

            addConverterFactory(GsonConverterFactory.create(Gson()))

            // The client is looked up by the same DOWNLOAD qualifier, so download traffic uses its
            // own configured OkHttpClient.
            val client = scope.get<OkHttpClient>(named(ApiClientType.DOWNLOAD))
            callFactory(Objects.requireNonNull(client, "client == null"))
        }.build()
    }
}
