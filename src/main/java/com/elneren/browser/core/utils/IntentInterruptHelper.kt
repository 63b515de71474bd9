package com.elneren.browser.core.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

/**
 * An intent may name, in its "interrupt_activity" extra, a screen of this app that must run before
 * it is started. That screen gets the source intent and hands it back with RESULT_OK; the base
 * activity then replays it (request code 57).
 */
object IntentInterruptHelper {
    const val EXTRA_INTERRUPT_ACTIVITY = "interrupt_activity"
    const val REQUEST_CODE = 57

    fun getInterrupt(intent: Intent): ComponentName? =
        intent.getStringExtra(EXTRA_INTERRUPT_ACTIVITY)?.let { className ->
            intent.component?.packageName?.let { ComponentName(it, className) }
        }

    fun createNewIntent(activity: Activity, interrupt: ComponentName, intent: Intent, requestCode: Int?) {
        val sourceIntent = Intent(intent).apply { removeExtra(EXTRA_INTERRUPT_ACTIVITY) }
        val interruptIntent = Intent().apply {
            component = interrupt
            putExtra("source_intent", sourceIntent)
            putExtra("action", if (requestCode != null) "startActivityForResult" else "startActivity")
            requestCode?.let { putExtra("request_code", it) }
        }
        activity.startActivityForResult(interruptIntent, REQUEST_CODE)
    }
}
