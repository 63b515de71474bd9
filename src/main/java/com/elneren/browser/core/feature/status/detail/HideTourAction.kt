/*
 * Hides the tour section of the status detail layout by setting it to GONE, so it also stops
 * taking layout space.
 */
package com.elneren.browser.core.feature.status.detail

import android.view.View

import com.elneren.browser.core.databinding.MaxFragmentStatusDetailBinding

class HideTourAction(
    private val binding: MaxFragmentStatusDetailBinding,
) : () -> Unit {
    override fun invoke() {
        binding.clTour.visibility = View.GONE
    }
}
