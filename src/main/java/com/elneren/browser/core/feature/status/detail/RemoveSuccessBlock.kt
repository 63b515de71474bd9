/*
 * Fires the one-shot removal success event on the view model's LiveEvent.
 */
package com.elneren.browser.core.feature.status.detail

class RemoveSuccessBlock(
    private val viewModel: StatusDetailViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel._removeSuccess.value = Unit
    }

}
