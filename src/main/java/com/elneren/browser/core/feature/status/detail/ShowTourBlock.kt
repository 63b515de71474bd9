/*
 * Sets showTour to the inverse of isShown, so the tour shows only when the flag is false.
 */
package com.elneren.browser.core.feature.status.detail

class ShowTourBlock(
    private val viewModel: StatusDetailViewModel,
    private val isShown: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.showTour.value = !isShown
    }

}
