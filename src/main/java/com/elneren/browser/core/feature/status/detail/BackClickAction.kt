/*
 * Pops the navigation back stack up to and including the status detail destination whenever this
 * no-argument callback is invoked.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.navigation.fragment.findNavController

import com.elneren.browser.core.R

class BackClickAction(
    private val fragment: StatusDetailFragment
) : Function0<Unit> {
    private fun block() {
        fragment.findNavController().popBackStack(R.id.status_detail_dest, true)
    }

    override fun invoke() = block()
}
