/*
 * Emits the target item position as a one-shot page-selection event; -1 is the submitStatusList
 * default.
 */
package com.elneren.browser.core.feature.status.detail

class TrySelectPageBlock(
    private val viewModel: StatusDetailViewModel,
    private val updatedItemPosition: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel._tryToSelectCurrentPage.value = updatedItemPosition
    }

}
