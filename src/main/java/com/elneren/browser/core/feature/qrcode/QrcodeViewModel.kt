/*
 * Holds state shared by the QR code screens. The resume and page events are LiveEvent values that
 * are set inside launchUI, while refreshHistories is a plain MutableLiveData that keeps its last
 * value.
 */
package com.elneren.browser.core.feature.qrcode

import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.QrcodeRepository

class QrcodeViewModel constructor(qrcodeRepository: QrcodeRepository) : BaseViewModel() {
    val _onActivityResume = LiveEvent<Unit>()
    val onActivityResume: LiveEvent<Unit> = _onActivityResume
    val refreshHistories = MutableLiveData<Unit>()
    /**
     * This is a plain field, so changing it notifies no observer. Only page() emits a page event.
     */
    var currentPagePosition = 0
    val _page = LiveEvent<Int>()
    val page: LiveEvent<Int> = _page

    fun onActivityResume() {
        launchUI {
            _onActivityResume.value = Unit
        }
    }

    fun page(position: Int) {
        launchUI {
            _page.value = position
        }
    }
}
