/*
 * Registers the app's single-instance Koin bindings for the database, settings, HTTP interceptors,
 * OkHttp clients, Retrofit instances, remote data sources, lifecycle listener, ad helper and
 * resellers repository. Each binding hands construction to a separate factory object, so this
 * function decides only the type and qualifier. Koin builds a single on its first lookup and
 * reuses it after that, so the order of declarations here does not set the order in which objects
 * are built. Interceptor, OkHttpClient and Retrofit each have several bindings, which are told
 * apart only by their named qualifiers.
 */
package com.elneren.browser.core

import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.data.remote.datasource.DownloadDataSource
import com.elneren.browser.core.data.remote.datasource.MaxApiDataSource
import com.elneren.browser.core.data.remote.datasource.ResellersDataSource
import com.elneren.browser.core.delegate.application.ActivityLifecycleListener
import com.elneren.browser.core.domain.repository.ResellersRepository
import com.elneren.browser.core.feature.ad.GoogleAdHelper

import org.koin.core.qualifier.named

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.module.Module

import retrofit2.Retrofit

internal object SingleModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module): Unit {
    module.single<AppDatabase>(definition = AppDatabaseProvider)
    module.single<MaxBrowserSettings>(definition = MaxBrowserSettingsFactory)
    // The two Interceptor bindings differ only by their InterceptorType qualifier, so a consumer
    // must ask with the same InterceptorType name to get the intended one.
    module.single<Interceptor>(named(InterceptorType.HTTP_LOGGING), definition = HttpLoggingInterceptorFactory)
    module.single<GoogleAdHelper>(definition = GoogleAdHelperFactory)
    module.single<Interceptor>(named(InterceptorType.RESELLERS_HEADER), definition = ResellersHeaderInterceptorFactory)
    // Clients and Retrofit instances are keyed by ApiClientType. The same name on an OkHttpClient
    // binding and a Retrofit binding gives two separate entries, because Koin keys each binding on
    // its type and qualifier together.
    module.single<OkHttpClient>(named(ApiClientType.RESELLERS), definition = ResellersHttpClientFactory)
    module.single<OkHttpClient>(named(ApiClientType.DOWNLOAD), definition = DefaultHttpClientFactory)
    module.single<OkHttpClient>(named(ApiClientType.MAX), definition = LoggingHttpClientFactory)
    module.single<Retrofit>(named(ApiClientType.RESELLERS), definition = ResellersRetrofitFactory)
    module.single<Retrofit>(named(ApiClientType.DOWNLOAD), definition = DownloadRetrofitProvider)
    module.single<Retrofit>(named(ApiClientType.MAX), definition = MaxRetrofitProvider)
    module.single<ResellersDataSource>(definition = ResellersDataSourceProvider)
    module.single<DownloadDataSource>(definition = DownloadDataSourceProvider)
    module.single<MaxApiDataSource>(definition = MaxApiDataSourceProvider)
    module.single<ActivityLifecycleListener>(definition = ActivityLifecycleListenerFactory)
    module.single<ResellersRepository>(definition = ResellersRepositoryFactory)
  }
}
