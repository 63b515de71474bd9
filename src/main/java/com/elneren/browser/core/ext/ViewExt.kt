/*
 * Helpers for views: clicks become a coroutine flow that drops any click within 500 ms of the last
 * accepted one and runs a handler in the given scope, and a touch event's coordinates become a
 * point.
 */
package com.elneren.browser.core.ext

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Runs onEmit on click, ignoring further clicks within 500 ms of the last handled one.
fun View.setOnClickListenerWithThrottleFirst(
    scope: CoroutineScope,
    onEmit: () -> Unit
) {
    callbackFlow {
        setOnClickListener { trySend(Unit) }
        // Suspends until the scope cancels collection, then detaches the listener.
        awaitClose { setOnClickListener(null) }
    }.run {
        flow {
            // Starts at 0, so the first click always passes; clicks at t, t+300 and t+600 run the
            // handler at t and t+600.
            val lastEmissionTime = Ref.LongRef()
            collect {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastEmissionTime.element > 500) {
                    lastEmissionTime.element = currentTime
                    emit(it)
                }
            }
        }
    }.onEach {
        onEmit()
    }.launchIn(scope)
}

fun MotionEvent.toPointF() = PointF(x, y)
