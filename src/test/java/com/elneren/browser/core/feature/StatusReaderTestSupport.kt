package com.elneren.browser.core.feature

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: Application get() = RuntimeEnvironment.getApplication()

/** Starts the activity the manifest picks for this intent, as the system would. */
fun <T : Activity> launch(intent: Intent): T {
    val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        ?: throw AssertionError("no activity in the manifest takes $intent")
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(info.name) as Class<T>, intent).setup().get()
}

/**
 * Runs the main looper (and its clock, for animations and delays) until the condition holds; work
 * on the IO pool runs on real threads meanwhile.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

fun installWhatsapp(label: String, packageName: String) {
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = android.content.pm.ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            enabled = true
        }
    })
}

/** What the app asked MediaStore to insert: the public copies made by downloads. */
fun mediaStoreInserts(): List<ContentValues> =
    shadowOf(app.contentResolver).insertStatements.map { it.contentValues }
