/*
 * Gives Koin a ResellersDataSource by taking the Retrofit instance registered under the RESELLERS
 * qualifier and wrapping a ResellersService generated from it.
 */
package com.elneren.browser.core

import com.elneren.browser.core.data.remote.datasource.ResellersDataSource
import com.elneren.browser.core.data.remote.service.ResellersService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ResellersDataSourceProvider : Function2<Scope, ParametersHolder, ResellersDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ResellersDataSource {
        // This qualifier must match the one used by the RESELLERS Retrofit definition, or Koin
        // cannot resolve it.
        val retrofit = scope.get<Retrofit>(named(ApiClientType.RESELLERS))
        return ResellersDataSource(retrofit.create(ResellersService::class.java))
    }
}
