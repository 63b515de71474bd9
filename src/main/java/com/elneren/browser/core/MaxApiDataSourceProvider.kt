/*
 * Gives Koin a MaxApiDataSource by taking the Retrofit instance registered under the MAX qualifier
 * and wrapping a MaxApiService generated from it.
 */
package com.elneren.browser.core

import com.elneren.browser.core.data.remote.datasource.MaxApiDataSource
import com.elneren.browser.core.data.remote.service.MaxApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MaxApiDataSourceProvider : Function2<Scope, ParametersHolder, MaxApiDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MaxApiDataSource {
        // This qualifier must match the one used by the MAX Retrofit definition, or resolution
        // fails.
        val retrofit = scope.get<Retrofit>(named(ApiClientType.MAX))
        return MaxApiDataSource(retrofit.create(MaxApiService::class.java))
    }
}
