/*
 * Declares Koin modules that wire the downloader's storage, system services, background workers,
 * repositories and ViewModels. singleModule keeps one shared instance each of two Room databases,
 * their DAOs, the preferences file and DownloadManager, and registers two workers. repoModule and
 * viewModelModule build new objects, and Koin fills their constructor arguments from the
 * registered definitions. Definitions run lazily on first request, so androidContext() needs the
 * Android context already given to Koin.
 */
package com.elneren.browser.downloader.di

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.elneren.browser.downloader.db.DownloadRecordDao
import com.elneren.browser.downloader.db.DownloadRecordDatabase
import com.elneren.browser.downloader.db.VideoInfoDao
import com.elneren.browser.downloader.db.VideoInfoDatabase
import com.elneren.browser.downloader.parser.IVideoParser
import com.elneren.browser.downloader.parser.VideoParserImpl
import com.elneren.browser.downloader.repository.DownloadRecordRepository
import com.elneren.browser.downloader.repository.InstagramRepository
import com.elneren.browser.downloader.repository.SharedPreferencesRepository
import com.elneren.browser.downloader.repository.VideoInfoRepository
import com.elneren.browser.downloader.repository.VideoParserRepository
import com.elneren.browser.downloader.ui.dialog.DlpFormatChooserViewModel
import com.elneren.browser.downloader.ui.home.WebViewViewModel
import com.elneren.browser.downloader.worker.YtDownloadWorker
import com.elneren.browser.downloader.worker.YtInitWorker

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val singleModule = module {

    single<VideoInfoDatabase> {
        // get() here resolves the Context. Destructive fallback drops and recreates tables when
        // the schema version changes without a migration, losing stored rows.
        Room.databaseBuilder(get(), VideoInfoDatabase::class.java, "video_info")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    single<DownloadRecordDatabase> {
        Room.databaseBuilder(get(), DownloadRecordDatabase::class.java, "download_record")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    // Each DAO comes from its singleton database, so every caller shares that one Room instance.
    single<DownloadRecordDao> {
        get<DownloadRecordDatabase>().DownloadRecordDao()
    }

    single<VideoInfoDao> {
        get<VideoInfoDatabase>().VideoInfoDao()
    }

    single<SharedPreferences> {
        androidApplication().applicationContext.getSharedPreferences(
            "UI_PREF", Context.MODE_PRIVATE
        )
    }

    single<DownloadManager> {
        androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    // The worker definitions let Koin's WorkManager factory build these workers with injected
    // arguments.
    worker {
        YtInitWorker(androidContext(), get())
    }

    worker {
        YtDownloadWorker(androidContext(), get(), get())
    }
}

val repoModule = module {

    // factory gives each request a new parser; binding it to IVideoParser lets consumers depend on
    // the interface.
    factory<IVideoParser> {
        VideoParserImpl()
    }
    factoryOf(::DownloadRecordRepository)

    factoryOf(::SharedPreferencesRepository)

    factoryOf(::VideoInfoRepository)

    factoryOf(::VideoParserRepository)

    factoryOf(::InstagramRepository)

}

val viewModelModule = module {

    viewModelOf(::WebViewViewModel)

    viewModelOf(::DlpFormatChooserViewModel)

}
