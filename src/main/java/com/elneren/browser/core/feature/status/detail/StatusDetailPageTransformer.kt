/*
 * Pager page transformer whose transformPage leaves every page view unchanged at every scroll
 * position.
 */
package com.elneren.browser.core.feature.status.detail

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class StatusDetailPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
    }

}
