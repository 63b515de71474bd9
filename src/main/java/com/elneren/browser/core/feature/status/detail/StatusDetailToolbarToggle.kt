/*
 * Switches the toolbar layout between visible and gone and returns true when it has just been
 * shown.
 */
package com.elneren.browser.core.feature.status.detail

import android.view.View

internal class StatusDetailToolbarToggle(private val fragment: StatusDetailFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        // INVISIBLE also counts as not visible here, so from that state the toolbar becomes
        // VISIBLE.
        val toVisibility = fragment.binding.clToolBarLayout.visibility != View.VISIBLE

        fragment.binding.clToolBarLayout.visibility = if (toVisibility) View.VISIBLE else View.GONE

        return toVisibility
    }

}
