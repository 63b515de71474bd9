/*
 * A dropdown popup that shows a header view above a RecyclerView list and animates the height of
 * its content container when it opens and closes. The constructor fills the layout, adds the
 * header, attaches the adapter and sets the content height to popHeight. show() anchors the popup,
 * then grows the content back to popHeight. Every dismiss() goes through close(), which can first
 * shrink the content to itemHeight before the window really closes. The content height is shared
 * by both animations and is kept between one close and the next show.
 */
package com.elneren.browser.core.widget.popspinner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.R
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.base.list.BaseListAdapter

class PopSpinner<T : Any>(
    activity: BaseActivity,
    width: Int,
    val popHeight: Int,
    val itemHeight: Int,
    val headerView: View,
    @DrawableRes backgroundRes: Int,
    topMargin: Int,
    adapter: BaseListAdapter<T>,
    val isCollapsedAnimationEnable: Boolean = true,
) : PopupWindow(
    View.inflate(
        activity,
        R.layout.popup_window_spinner,
        null
    ),
    width,
    popHeight,
    true
),
    PopupWindow.OnDismissListener {

    val flHeader = contentView.findViewById<FrameLayout>(R.id.fl_header)
    val llContent = contentView.findViewById<LinearLayout>(R.id.ll_content)

    init {
        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list)
        flHeader.addView(headerView)
        rvList.adapter = adapter
        rvList.setBackgroundResource(backgroundRes)
        rvList.layoutManager = LinearLayoutManager(activity)
        // The margin is changed on the list's existing layout params, which pushes the list down
        // by topMargin pixels inside its parent.
        val lp = rvList.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin
        // This is the starting height for the first show, so that first animation runs from
        // popHeight to popHeight and shows no growth.
        llContent.layoutParams.height = popHeight

        setAnimationStyle(R.style.MaxPopSpinnerAnimation)
        setOnDismissListener(this)
    }

    fun close() {
        if (!isCollapsedAnimationEnable) {
            // super.dismiss is used because this class's own dismiss() calls close() and would
            // loop forever.
            super.dismiss()
        } else {
            // Collapse down to a single item, then really dismiss once it is reached
            val animator = ValueAnimator.ofInt(llContent.layoutParams.height, itemHeight)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                llContent.layoutParams.height = value
                llContent.requestLayout()
                // ofInt ends exactly on its end value, so the final update matches itemHeight and
                // the real dismiss is scheduled once, 50 ms later.
                if (itemHeight == value) {
                    contentView.postDelayed({
                        super.dismiss()
                    }, 50)
                }
            }
            val set = AnimatorSet()
            set.play(animator)
            set.duration = 200
            set.interpolator = AccelerateInterpolator()
            set.start()
        }
    }

    /**
     * Dismiss calls, including those PopupWindow makes for itself, such as a touch outside, are
     * routed here so the collapse can play first.
     */
    override fun dismiss() {
        close()
    }

    // An offset of -1 means the default: no x shift, and covering the anchor vertically
    fun show(anchor: View, xoff: Int, yoff: Int) {
        // For example, with an anchor 48 px tall and yoff of -1, the popup opens at y offset -48,
        // which puts its top level with the anchor's top.
        showAsDropDown(anchor, if (xoff == -1) 0 else xoff, if (yoff == -1) -anchor.measuredHeight else yoff)
        // After an animated close, the height was left at itemHeight, so the next show grows from
        // itemHeight back to popHeight.
        val animator = ValueAnimator.ofInt(llContent.layoutParams.height, popHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            llContent.layoutParams.height = value
            llContent.requestLayout()
        }
        val set = AnimatorSet()
        set.play(animator)
        set.duration = 200
        // The growth waits 150 ms after the window appears, which lets the window's own enter
        // animation style start first.
        set.startDelay = 150
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    override fun onDismiss() {
    }
}
