/*
 * Startup block that Koin runs. It binds the Application as the Android context, then initializes
 * WorkManager with a factory that delegates to KoinWorkerFactory, so workers can get their
 * dependencies from Koin. Last, it registers the caller's modules followed by singleModule,
 * repoModule and viewModelModule.
 */
package com.elneren.browser.core.delegate.application

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.elneren.browser.core.repoModule
import com.elneren.browser.core.singleModule
import com.elneren.browser.core.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.module.Module

class KoinInitializer(private val application: Application, private val koinModules: Array<out Module>) :
    (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)

        // get<Context>() resolves only because androidContext was bound on the line above.
        // WorkManager.initialize throws IllegalStateException if WorkManager is already
        // initialized.
        WorkManager.initialize(
            koinApplication.koin.get<Context>(),
            Configuration.Builder()
                .setDefaultProcessName(application.packageName)
                .setWorkerFactory(
                    DelegatingWorkerFactory().apply {
                        addFactory(KoinWorkerFactory())
                    }
                ).build()
        )
        // The list keeps the caller's modules in order, with the three built-in modules appended
        // after them.
        val list = ArrayList<Module>()
        koinModules.forEach {
            list.add(it)
        }
        list.add(singleModule)
        list.add(repoModule)
        list.add(viewModelModule)

        koinApplication.modules(list)
    }
}
