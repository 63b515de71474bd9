/*
 * Checks start-up of the Application the manifest names, which Robolectric creates before each
 * test. It checks that the shared singletons are set, that every Koin definition other than the
 * workers resolves, and that the analytics components reporting relies on are declared and
 * enabled. Failures are collected and compared with an empty list, so all of them show in one
 * message.
 */
package org.mozilla.fenix

import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.application.MaxBrowserApplicationDelegate
import android.content.ComponentName
import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FenixApplicationStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun `the manifest's application sets the shared singletons and every Koin definition resolves`() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FenixApplication)
        assertNotNull(ReportManager.singleton)
        assertNotNull(MaxBrowserSettings.singleton)
        assertNotNull(MaxAdSettings.singleton)
        // The delegate must hold this very Application instance, not another one.
        assertSame(app, MaxBrowserApplicationDelegate.singleton?.application)

        val koin = GlobalContext.get()
        // Workers are made by WorkManager's KoinWorkerFactory with its WorkerParameters (the downloader's tests run them).
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filterNot { ListenableWorker::class in it.secondaryTypes }
        val failures = definitions.mapNotNull { definition ->
            try {
                // A success yields null, so mapNotNull keeps only the failure descriptions.
                koin.get<Any>(definition.primaryType, definition.qualifier)
                null
            } catch (e: Exception) {
                // Definitions that read a caller's parameters (list/detail args) are asked with them.
                val causes = generateSequence(e as Throwable) { it.cause }
                if (causes.any { it is NoParameterFoundException || it is DefinitionParameterException }) null
                else "${definition.primaryType.simpleName} (${definition.qualifier}): $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `Firebase Analytics, which each report goes to, finds its receiver and services in the manifest`() {
        val app = RuntimeEnvironment.getApplication()
        ReportManager.singleton!!.report("app_start_check")
        // Measurement looks these up by name and logs each event through them.
        val measurement = "com.google.android.gms.measurement"
        // getReceiverInfo and getServiceInfo throw when the component is not declared, and that
        // also fails the test.
        assertTrue(app.packageManager.getReceiverInfo(ComponentName(app, "$measurement.AppMeasurementReceiver"), 0).enabled)
        assertTrue(listOf("AppMeasurementService", "AppMeasurementJobService").all {
            app.packageManager.getServiceInfo(ComponentName(app, "$measurement.$it"), 0).enabled
        })
        // Reads what was logged under the FA tag after the report and keeps only complaints about
        // unregistered components, of which there must be none.
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("FA").map { it.msg }.filter { "not registered" in it || "Please register" in it })
    }
}
