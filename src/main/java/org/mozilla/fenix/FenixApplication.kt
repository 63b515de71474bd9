/*
 * Sets up, in one fixed order at process start, the shared services the rest of the app reaches
 * through singletons and Koin. The report, settings, ad-settings and delegate singletons are
 * assigned before Koin starts. The activity lifecycle listener is then taken from the Koin graph,
 * so it must come after startKoin. Remote Config, billing and the downloader's channel, regex-list
 * check and environment come last, once the graph exists.
 */
package org.mozilla.fenix

import android.app.Application
import android.os.Build
import com.android.billingclient.api.BillingClient
import com.elneren.browser.core.InAppBillingManager
import com.elneren.browser.core.RemoteConfigManager
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.application.ActivityLifecycleListener
import com.elneren.browser.core.delegate.application.BillingInitResultLogger
import com.elneren.browser.core.delegate.application.KoinInitializer
import com.elneren.browser.core.delegate.application.MaxBrowserApplicationDelegate
import com.elneren.browser.core.delegate.application.MaxBrowserLogAdapter
import com.elneren.browser.downloader.di.repoModule as downloaderRepoModule
import com.elneren.browser.downloader.di.singleModule as downloaderSingleModule
import com.elneren.browser.downloader.di.viewModelModule as downloaderViewModelModule
import com.elneren.browser.downloader.util.InitEnv
import com.elneren.browser.downloader.util.checkDlpRegexListState
import com.elneren.browser.downloader.util.createNotificationChannel
import com.google.firebase.FirebaseApp
import com.orhanobut.logger.Logger
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import org.mozilla.fenix.di.fenixUseCaseModule
import org.mozilla.fenix.di.fenixViewModelModule

/**
 * Starts what the app's parts share: Firebase, the settings and report singletons, Koin (with
 * WorkManager), Remote Config, billing, the download notification channel and the downloader.
 */
class FenixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialized first so that any Firebase call made later in this method finds
        // a default app.
        FirebaseApp.initializeApp(this)

        ReportManager.singleton = ReportManager(this)
        MaxBrowserSettings.singleton = MaxBrowserSettings(this)
        MaxAdSettings.singleton = MaxAdSettings(this)
        // The delegate gets the application right away, inside also, so the singleton is never
        // visible without it.
        MaxBrowserApplicationDelegate.singleton = MaxBrowserApplicationDelegate().also {
            it.application = this
        }
        Logger.addLogAdapter(MaxBrowserLogAdapter())

        startKoin(
            KoinInitializer(
                this,
                arrayOf(
                    downloaderSingleModule,
                    downloaderRepoModule,
                    downloaderViewModelModule,
                    fenixViewModelModule,
                    fenixUseCaseModule,
                )
            )
        )
        // get() resolves from the Koin context started just above; calling it before startKoin
        // throws because no context exists yet.
        registerActivityLifecycleCallbacks(get<ActivityLifecycleListener>())

        RemoteConfigManager.fetch()

        // The builder takes the manager itself as its purchases listener, and billingClient and
        // initCallback are both assigned before startConnection, which comes last.
        InAppBillingManager.singleton.apply {
            billingClient = BillingClient.newBuilder(this@FenixApplication)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            initCallback = BillingInitResultLogger
            startConnection()
        }

        // Notification channels exist only from API 26 (O); on older versions the call is skipped
        // and the downloader setup goes on without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this)
        }
        checkDlpRegexListState(this)
        InitEnv.init(this, false)
    }
}
