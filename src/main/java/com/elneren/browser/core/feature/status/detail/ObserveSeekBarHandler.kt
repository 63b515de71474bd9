package com.elneren.browser.core.feature.status.detail

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData

/**
 * While message 0 is pending it ticks updateSeekBar every 200 ms on the main thread; observers
 * read the player position themselves. removeMessages(0) stops the ticks.
 */
class ObserveSeekBarHandler : Handler(Looper.getMainLooper()) {
    val updateSeekBar = MutableLiveData<Unit>()

    override fun handleMessage(msg: Message) {
        if (msg.what != 0) return
        updateSeekBar.value = Unit
        // Repeated sendEmptyMessage(0) calls collapse into one tick loop.
        removeMessages(0)
        sendEmptyMessageDelayed(0, 200)
    }
}
