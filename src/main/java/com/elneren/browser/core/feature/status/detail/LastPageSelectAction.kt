/*
 * Compares a selected page position with the adapter's final index, for example position 4 when
 * itemCount is 5.
 */
package com.elneren.browser.core.feature.status.detail

class LastPageSelectAction(private val fragment: StatusDetailFragment) : Function1<Int, Unit> {
    private fun block(it: Int) {
        if (it == fragment.adapter.itemCount - 1) {
            fragment.adapter.itemCount
        }
    }

    override fun invoke(position: Int) = block(position)
}
