/*
 * Builds the Retrofit instance for the resellers API, using a Gson converter and the OkHttp client
 * that Koin holds under the RESELLERS qualifier.
 */
package com.elneren.browser.core

import com.google.gson.Gson

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ResellersRetrofitFactory: (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val builder = Retrofit.Builder()
        // The resellers.api.base_url system property overrides the built-in default; Retrofit's
        // baseUrl rejects a URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("resellers.api.base_url", "https://api.vpnresellers.com/"))
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))

        val client = scope.get<OkHttpClient>(qualifier = named(ApiClientType.RESELLERS))
        return builder.client(client).build()
    }
}
