/*
 * Builds the Retrofit instance for the MAX API, with Gson for converting bodies and the
 * OkHttpClient registered under the MAX qualifier as its call factory.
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

object MaxRetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Retrofit {
        return Retrofit.Builder().apply {
            // A JVM system property can override this base URL; a URL with a path must end with a
            // slash or Retrofit rejects it.
            baseUrl(System.getProperty("max.api.base_url", "https://feed.app-host.example"))

            addConverterFactory(GsonConverterFactory.create(Gson()))

            val client = scope.get<OkHttpClient>(named(ApiClientType.MAX))
            // The client comes from the MAX-qualified definition, which keeps these calls apart
            // from the download client.
            callFactory(Objects.requireNonNull(client, "client == null"))
        }.build()
    }
}
