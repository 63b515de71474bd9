/*
 * Forwards a selected page position to the fragment's onPageSelected as a Function1 callback.
 */
package com.elneren.browser.core.feature.status.detail

class PageSelectedAction(private val fragment: StatusDetailFragment) : Function1<Int, Unit> {
    private fun block(it: Int) = fragment.onPageSelected(it)
    override fun invoke(position: Int) = block(position)
}
