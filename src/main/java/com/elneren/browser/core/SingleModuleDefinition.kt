package com.elneren.browser.core

import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.data.remote.datasource.DownloadDataSource
import com.elneren.browser.core.data.remote.datasource.MaxApiDataSource
import com.elneren.browser.core.data.remote.datasource.ResellersDataSource
import com.elneren.browser.core.delegate.application.ActivityLifecycleListener
import com.elneren.browser.core.domain.repository.ResellersRepository
import com.elneren.browser.core.feature.ad.GoogleAdHelper

import io.sentry.util.Objects

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.module.Module

import retrofit2.Retrofit

/**
 * Every entry is a single, so the whole app shares one instance of each type.
 */
internal object SingleModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module): Unit {
    module.single<AppDatabase>(definition = AppDatabaseDefinition)
    module.single<MaxBrowserSettings>(definition = MaxBrowserSettingsDefinition)
    // There are two Interceptor bindings, so each needs its own qualifier. A second unqualified
    // one would collide with the first.
    val qualifier = Objects.named(InterceptorType.HTTP_LOGGING)
    module.single<Interceptor>(qualifier, definition = HttpLoggingInterceptorDefinition)
    module.single<GoogleAdHelper>(definition = GoogleAdHelperDefinition)
    val qualifier_1 = Objects.named(InterceptorType.RESELLERS_HEADER)
    module.single<Interceptor>(qualifier_1, definition = ResellersHeaderInterceptorDefinition)
    // The same name is reused for the OkHttpClient and the Retrofit below. Bindings are keyed by
    // type plus qualifier, so they do not clash.
    val qualifier_2 = Objects.named(ApiClientType.RESELLERS)
    module.single<OkHttpClient>(qualifier_2, definition = ResellersClientDefinition)
    val qualifier_3 = Objects.named(ApiClientType.DOWNLOAD)
    module.single<OkHttpClient>(qualifier_3, definition = DownloadClientDefinition)
    val qualifier_4 = Objects.named(ApiClientType.MAX)
    module.single<OkHttpClient>(qualifier_4, definition = MaxClientDefinition)
    val qualifier_5 = Objects.named(ApiClientType.RESELLERS)
    module.single<Retrofit>(qualifier_5, definition = ResellersRetrofitDefinition)
    val qualifier_6 = Objects.named(ApiClientType.DOWNLOAD)
    module.single<Retrofit>(qualifier_6, definition = DownloadRetrofitDefinition)
    val qualifier_7 = Objects.named(ApiClientType.MAX)
    module.single<Retrofit>(qualifier_7, definition = MaxRetrofitDefinition)
    // These have no qualifier, so callers resolve them by type alone.
    module.single<ResellersDataSource>(definition = ResellersDataSourceDefinition)
    module.single<DownloadDataSource>(definition = DownloadDataSourceDefinition)
    module.single<MaxApiDataSource>(definition = MaxApiDataSourceDefinition)
    module.single<ActivityLifecycleListener>(definition = ActivityLifecycleListenerDefinition)
    module.single<ResellersRepository>(definition = ResellersRepositoryDefinition)
  }
}
