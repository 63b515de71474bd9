/*
 * Swaps the live engine view for a static snapshot of its content, holding the fragment, views and
 * scope only through weak references. captureEngineViewAndDrawStatically starts a thumbnail
 * capture and, in parallel, a 250 ms timeout. The two share the cancelled and completed flags with
 * CaptureCompletion, so a capture that arrives after the timeout has fired is ignored.
 */
package org.mozilla.fenix.browser

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mozilla.components.concept.engine.EngineView

class BrowserAnimator(
    fragment: WeakReference<Fragment>,
    engineView: WeakReference<EngineView>,
    swipeRefresh: WeakReference<View>,
    viewLifecycleScope: WeakReference<LifecycleCoroutineScope>,
) {


    val fragment: WeakReference<Fragment>
    val engineView: WeakReference<EngineView>
    val swipeRefresh: WeakReference<View>
    val viewLifecycleScope: WeakReference<LifecycleCoroutineScope>

    init {
        this.fragment = fragment
        this.engineView = engineView
        this.swipeRefresh = swipeRefresh
        this.viewLifecycleScope = viewLifecycleScope
    }

    fun captureEngineViewAndDrawStatically(onComplete: (Boolean) -> Unit) {
        // If the scope has already been collected, nothing is launched and onComplete is never
        // called.
        viewLifecycleScope.get()?.launch {
            val cancelled = Ref.BooleanRef()
            val completed = Ref.BooleanRef()
            engineView.get()?.captureThumbnail(
                CaptureCompletion(this@BrowserAnimator, cancelled, completed, onComplete)
            )
            // Give up on the capture if it has not finished in time.
            delay(250L)
            // On timeout, cancelled is set so a late bitmap is discarded, and failure is reported.
            if (!completed.element) {
                cancelled.element = true
                onComplete(false)
            }
        }
    }
}
