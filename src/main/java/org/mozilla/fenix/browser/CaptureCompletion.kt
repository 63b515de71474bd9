/*
 * Callback for BrowserAnimator's thumbnail capture. It acts only while the fragment is still added
 * and the timeout has not set cancelled. It then draws the bitmap as the swipe-refresh view's
 * background, or a transparent color when the bitmap is null, and hides the engine view.
 */
package org.mozilla.fenix.browser

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View

import kotlin.jvm.internal.Ref

class CaptureCompletion(
    owner: BrowserAnimator, cancelled: Ref.BooleanRef,
    completed: Ref.BooleanRef,
    onComplete: (Boolean) -> Unit
) :
    (Bitmap?) -> Unit {
    private val owner: BrowserAnimator
    private val cancelled: Ref.BooleanRef
    private val completed: Ref.BooleanRef
    private val onComplete: (Boolean) -> Unit


    init {
        this.owner = owner
        this.cancelled = cancelled
        this.completed = completed
        this.onComplete = onComplete
    }

    override fun invoke(bitmap: Bitmap?) {
        val fragment = owner.fragment.get()
        if (fragment != null && fragment.isAdded && !cancelled.element) {
            owner.swipeRefresh.get()?.run {
                this.background = bitmap?.let {
                    BitmapDrawable(context.resources, it)
                } ?: ColorDrawable(Color.TRANSPARENT)
            }
            owner.engineView.get()?.asView()?.visibility = View.GONE
            // Setting completed stops the timeout from also reporting, and true is passed only
            // when a bitmap exists.
            completed.element = true
            onComplete(bitmap != null)
        }
    }
}
