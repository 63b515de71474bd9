/*
 * Detects taps from raw touch events. A down records its time and point. An up within 300 ms that
 * moved less than CLICK_RANGE on each axis counts as a click, which runs onClick and then
 * performClick.
 */
package com.elneren.browser.core.widget

import android.content.res.Resources
import android.graphics.PointF
import android.view.MotionEvent
import com.elneren.browser.core.ext.toPointF
import android.view.View
import kotlin.math.abs

class ClickTouchListener(val onClick: () -> Unit) : View.OnTouchListener {

    companion object {
        /**
         * CLICK_RANGE is 3 dp in pixels, truncated; for example, density 2.75 gives 8.
         */
        @JvmField
        val CLICK_RANGE = (3 * Resources.getSystem().displayMetrics.density).toInt()
    }
    var lastDownTime: Long = 0L
    var firstPoint: PointF? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                firstPoint = event.toPointF()
                // Consuming the down event lets this listener receive the matching up; all other
                // events return false.
                return true
            }
            MotionEvent.ACTION_UP -> {
                val thisPoint = event.toPointF()
                val point = firstPoint
                // A click is a short press that stays within CLICK_RANGE of the down point
                val isClick = if (point != null && System.currentTimeMillis() - lastDownTime <= 300) {
                    abs(thisPoint.x - point.x) < CLICK_RANGE && abs(thisPoint.y - point.y) < CLICK_RANGE
                } else false
                if (isClick) {
                    onClick()
                    v.performClick()
                }
            }
        }
        return false
    }
}
