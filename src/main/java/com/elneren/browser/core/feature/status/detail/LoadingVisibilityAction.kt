/*
 * Shows the lavLoading view while refreshing and sets it to GONE otherwise, so it takes no layout
 * space when hidden.
 */
package com.elneren.browser.core.feature.status.detail

import android.view.View

class LoadingVisibilityAction(
    private val fragment: StatusDetailFragment
) : Function1<Boolean, Unit> {
    private fun block(it: Boolean) = fragment.binding.lavLoading.run {
        visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun invoke(refreshing: Boolean) = block(refreshing)
}
