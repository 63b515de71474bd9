/*
 * Holds the state of a status detail screen and turns each action into a suspend block object run
 * through BaseViewModel's launchDataLoad or launchUI. Blocks read and write this class's public
 * fields directly, so these fields are state shared across all blocks. List changes go through
 * submitStatusList, which sets statuses at once and statusList only after a short delay;
 * loadStatusList and removeStatus both end there. The selection, video time and tour blocks just
 * set LiveData values.
 */
package com.elneren.browser.core.feature.status.detail

import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.FileRepository
import com.elneren.browser.core.domain.repository.StatusRepository
import com.elneren.browser.core.feature.status.StatusInfo

class StatusDetailViewModel(
    args: StatusDetailArgs,
    val fileRepository: FileRepository,
    val statusRepository: StatusRepository,
) : BaseViewModel() {

    val currentStatus = MutableLiveData(args.currentStatusInfo)
    /**
     * Latest submitted list, set at once by SubmitStatusListBlock before its delay;
     * RemoveStatusBlock edits a copy of it.
     */
    var statuses = emptyList<StatusInfo>()
    val statusList = MutableLiveData<List<StatusInfo>>()

    val _tryToSelectCurrentPage = LiveEvent<Int>()
    val tryToSelectCurrentPage: LiveEvent<Int> = _tryToSelectCurrentPage
    /**
     * Token rewritten by each page-selection request in SubmitStatusListBlock; a request fires
     * only if its token is still here after the delay.
     */
    var tryToSelectCurrentPageFlag = ""

    val maxVideoTime = MutableLiveData(0L)
    val currentVideoTime = MutableLiveData(0L)

    var isPlaying = false

    val showTour = MutableLiveData(false)

    /**
     * Public mutable backing field so RemoveSuccessBlock can post to it, while observers use
     * removeSuccess.
     */
    val _removeSuccess = LiveEvent<Unit>()
    val removeSuccess: LiveEvent<Unit> = _removeSuccess
    val sendStatus = LiveEvent<StatusInfo>()
    val shareStatus = LiveEvent<StatusInfo>()

    val tikTokStatusListFromTag = LiveEvent<List<StatusInfo>>()
    val isRefreshing = LiveEvent<Boolean>()

    /**
     * updatedItemPosition of -1 is passed unchanged to the page-selection event when no position
     * is given.
     */
    fun submitStatusList(
        result: List<StatusInfo>,
        tryToSelectCurrentPage: Boolean = false,
        updatedItemPosition: Int = -1
    ) {
        launchDataLoad(
            SubmitStatusListBlock(this, result, tryToSelectCurrentPage, updatedItemPosition)
        )
    }

    fun loadStatusList(statusInfoList: List<StatusInfo>?) {
        launchDataLoad(LoadStatusListBlock(this, statusInfoList))
    }

    fun onStatusSelected(statusInfo: StatusInfo) {
        launchUI(SelectStatusBlock(this, statusInfo))
    }

    fun setMaxVideoTime(maxVideoTime: Long) {
        launchUI(SetMaxVideoTimeBlock(this, maxVideoTime))
    }

    fun setCurrentVideoTime(currentVideoTime: Long) {
        launchUI(SetCurrentVideoTimeBlock(this, currentVideoTime))
    }

    fun removeStatus(statusInfo: StatusInfo) {
        launchDataLoad(RemoveStatusBlock(this, statusInfo))
    }

    fun checkToShowTour() {
        launchDataLoad(CheckToShowTourBlock(this))
    }

    fun updateIsRefreshingState(isRefreshing: Boolean) {
        launchUI { this.isRefreshing.value = isRefreshing }
    }

}
