/*
 * Debounces list submissions: it stores the list, waits 100 ms, and posts it to the UI only if no
 * different list replaced it. An optional page selection is debounced the same way, using a fresh
 * UUID token.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.ext.createUuid
import com.elneren.browser.core.feature.status.StatusInfo
import kotlinx.coroutines.delay

class SubmitStatusListBlock(
    private val viewModel: StatusDetailViewModel,
    private val result: List<StatusInfo>,
    private val tryToSelectCurrentPage: Boolean,
    private val updatedItemPosition: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.statuses = result
        delay(100)
        // Structural list equality, so a newer submission with equal contents lets this one post
        // as well.
        if (viewModel.statuses == result) {
            val statusList = viewModel.statuses
            viewModel.launchUI(
                SubmitStatusListUiBlock(viewModel, statusList)
            )
        }
        if (!tryToSelectCurrentPage) return
        // Only the most recent request gets to select the page.
        val flag = createUuid()
        viewModel.tryToSelectCurrentPageFlag = flag
        delay(100)
        if (flag == viewModel.tryToSelectCurrentPageFlag) viewModel.launchUI(
            TrySelectPageBlock(viewModel, updatedItemPosition)
        )
    }

}
