/*
 * Gives Koin a DownloadDataSource by taking the Retrofit instance registered under the DOWNLOAD
 * qualifier and wrapping a DownloadService generated from it.
 */
package com.elneren.browser.core

import com.elneren.browser.core.data.remote.datasource.DownloadDataSource
import com.elneren.browser.core.data.remote.service.DownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object DownloadDataSourceProvider : Function2<Scope, ParametersHolder, DownloadDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DownloadDataSource {
        // This qualifier must match the one the download Retrofit definition uses, or Koin cannot
        // resolve the dependency.
        val retrofit = scope.get<Retrofit>(named(ApiClientType.DOWNLOAD))
        return DownloadDataSource(retrofit.create(DownloadService::class.java))
    }
}
