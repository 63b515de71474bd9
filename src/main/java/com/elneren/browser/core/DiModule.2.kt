package com.elneren.browser.core

import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.domain.repository.DownloadRepository
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.domain.repository.QueryDocRepository
import com.elneren.browser.core.domain.repository.ReaderCacheRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

val singleModule = module {

    // Retrofit and OkHttpClient share each qualifier without clashing, because Koin keys a
    // definition by both type and qualifier.
    single(named(ApiClientType.MAX)) { MaxRetrofitProvider(this, it) }
    single(named(ApiClientType.RESELLERS)) { ResellersRetrofitProvider(this, it) }
    single(named(ApiClientType.DOWNLOAD)) { DownloadRetrofitProvider(this, it) }

    single { LoggingInterceptor }

    // Each Retrofit provider looks up the client with its own qualifier, so the names must match.
    single(named(ApiClientType.MAX)) { MaxOkhttpClientProvider(this, it) }
    single(named(ApiClientType.RESELLERS)) { ResellersOkhttpClientProvider(this, it) }
    single(named(ApiClientType.DOWNLOAD)) { DownloadOkhttpClientProvider(this, it) }

    single { MaxApiDataSourceProvider(this, it) }
    single { ResellersDataSourceProvider(this, it) }
    single { DownloadDataSourceProvider(this, it) }

    // No qualifier, and not created at start: the database opens on first lookup.
    single(null, false) { AppDatabaseProvider(this, it) }
}

val repoModule = module {
    // Factories build a new repository on every lookup; get() fills each argument by type.
    factory { ReaderCacheRepository(get()) }
    factory { QueryDocRepository() }
    factory { StatusRepository(get()) }
    factory { FileRepository() }
    factory { QrcodeRepository(get()) }
    factory { DownloadRepository(get()) }
    factory { AdRepository(get(), get()) }
}

val viewModelModule = module {}
