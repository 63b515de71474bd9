package com.elneren.browser.core.feature

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.elneren.browser.core.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Runs the main looper until the condition holds; work on background threads (Room, OkHttp,
 * coroutines on Dispatchers.IO) gets real time meanwhile.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        // The main thread runs again within a millisecond, as on a device, so what background work
        // posts to it is done before that work reads it back.
        Thread.sleep(1)
    }
}

/** Gives Remote Config these values on top of the app's XML defaults, as a fetch would. */
fun setRemoteConfig(vararg values: Pair<String, Any>) {
    val config = FirebaseRemoteConfig.getInstance()
    val context = RuntimeEnvironment.getApplication()
    // The app sets its XML defaults at start; they must land first, or they would replace ours.
    waitUntil { config.getString("vpn_subscribe_product_id").isNotEmpty() }
    val defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.max_remote_config_defaults)
    values.forEach { (key, value) -> defaults[key] = value.toString() }
    config.setDefaultsAsync(HashMap<String, Any>(defaults))
    waitUntil { values.all { (key, value) -> config.getString(key) == value.toString() } }
}

/** The events ReportManager has sent since the test began, in order. */
fun reportedEvents(): List<String> = ShadowLog.getLogsForTag("ReportManager")
    .mapNotNull { Regex("^eventName = (\\w+)").find(it.msg)?.groupValues?.get(1) }
