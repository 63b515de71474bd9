/*
 * Posts the stored tour-shown flag to ShowTourBlock on the UI, then records that the status detail
 * tour has been shown.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.data.local.sp.MaxBrowserSettings

class CheckToShowTourBlock(
    private val viewModel: StatusDetailViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.launchUI(ShowTourBlock(
            viewModel, MaxBrowserSettings.instance.hasStatusDetailTourShownFirstTime
        ))
        // The flag was read when ShowTourBlock was built above, so only the first call ever passes
        // false.
        MaxBrowserSettings.instance.hasStatusDetailTourShownFirstTime = true
    }

}
