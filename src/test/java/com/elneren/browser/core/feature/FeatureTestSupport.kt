package com.elneren.browser.core.feature

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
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

/**
 * Gives Remote Config these values on top of the app's XML defaults, as an activated fetch would:
 * activated values win over the defaults, so the app's own setDefaultsAsync at start, which runs on
 * another thread, cannot replace them.
 */
fun setRemoteConfig(vararg values: Pair<String, Any>) {
    val config = FirebaseRemoteConfig.getInstance()
    // The code under test reads the app's XML defaults for the other keys.
    waitUntil { config.getString("vpn_subscribe_product_id").isNotEmpty() }
    val activated = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache")
        .apply { isAccessible = true }.get(config) as ConfigCacheClient
    val fetched = config.all.filterValues { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }.mapValues { it.value.asString() }
    val put = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(fetched + values.associate { (key, value) -> key to value.toString() }).build())
    waitUntil { put.isComplete }
}

/** The events ReportManager has sent since the test began, in order. */
/** The fragments the manager holds, each followed by those of its own child manager. */
fun fragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

fun reportedEvents(): List<String> = ShadowLog.getLogsForTag("ReportManager")
    .mapNotNull { Regex("^eventName = (\\w+)").find(it.msg)?.groupValues?.get(1) }
