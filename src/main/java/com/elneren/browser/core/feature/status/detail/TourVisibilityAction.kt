/*
 * Shows the tour layout when the observed Boolean is true and sets it to GONE otherwise.
 */
package com.elneren.browser.core.feature.status.detail

import android.view.View

internal class TourVisibilityAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding.clTour.visibility = if (value as Boolean) View.VISIBLE else View.GONE
    }
}
