package org.mozilla.fenix

import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.android.billingclient.api.BillingClient
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.orhanobut.logger.Logger
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric builds a new FenixApplication for every test in one process: before each one, this
 * clears the process-wide state the previous Application left (Koin, WorkManager, Firebase, the
 * logger's adapters, the stand-in store's purchases, FileProvider's roots in the last test's data
 * dir), so the next onCreate starts as on a device.
 * It also sends every HTTP(S) call to a closed local proxy: the SDKs' own hosts (Firebase and the
 * like) stay unreached, while 127.0.0.1, where the stand-in servers run, is not proxied.
 */
class AppStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        listOf("http", "https").forEach {
            System.setProperty("$it.proxyHost", "127.0.0.1")
            System.setProperty("$it.proxyPort", "9")
        }
        stopKoin()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        FirebaseApp.clearInstancesForTest()
        // Remote Config keeps its files and their cached contents per file name across Applications.
        ConfigStorageClient.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        Logger.clearLogAdapters()
        BillingClient.testPurchases.clear()
        BillingClient.testProducts.clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
}
