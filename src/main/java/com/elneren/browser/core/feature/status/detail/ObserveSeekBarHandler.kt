package com.elneren.browser.core.feature.status.detail

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData

/**
 * While message 0 is pending it ticks updateSeekBar every 200 ms on the main thread; observers
 * read the player position themselves.
 */
class ObserveSeekBarHandler : Handler(Looper.getMainLooper()) {
    val updateSeekBar = MutableLiveData<Unit>()

    private var isObserving = true

    override fun handleMessage(msg: Message) {
        if (msg.what != 0 || !isObserving) return
        updateSeekBar.value = Unit
        // Repeated sendEmptyMessage(0) calls collapse into one tick loop.
        removeMessages(0)
        sendEmptyMessageDelayed(0, 200)
    }

    fun startObserving() {
        isObserving = true
        removeMessages(0)
        sendEmptyMessage(0)
    }

    fun pauseObserving() {
        isObserving = false
        removeMessages(0)
    }

    fun resumeObserving() = startObserving()
}
