/*
 * Drives a splash screen's progress, timeout and app-open ad flow, sending each outcome to the UI
 * as a one-shot LiveEvent. loadAppOpenAd and startTimeout share the cancelTimeout flag. Once a
 * ready ad is emitted, the timeout loop stops without skipping. Otherwise it emits skipAppOpenAd
 * after the remote-configured duration, the same span startProgress counts over.
 */
package com.elneren.browser.core.feature.splash

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.data.remote.entities.ad.BaseAd
import com.elneren.browser.core.data.remote.entities.ad.admob.AdMobAppOpenAd
import com.elneren.browser.core.domain.repository.AdRepository
import kotlinx.coroutines.delay

class SplashViewModel(private val adRepository: AdRepository) : BaseViewModel() {

    private val _onSetupFinish = LiveEvent<Unit>()
    val onSetupFinish = _onSetupFinish

    private val _progress = LiveEvent<Int>()
    val progress = _progress

    private val _showAppOpenAd = LiveEvent<BaseAd>()
    val showAppOpenAd = _showAppOpenAd

    private val _skipAppOpenAd = LiveEvent<Boolean>()
    val skipAppOpenAd = _skipAppOpenAd

    //is counting timeout
    var isCountingTimeout: Boolean = false

    /**
     * 已讀取到可顯示的廣告時設為 true，結束計時
     */
    var cancelTimeout: Boolean = false

    /**
     * 目前的階段，透過 [changeCorrectStatus] 切換
     */
    var status: Int = STATUS_SHOW_SPLASH

    /**
     * 將 [status] 由 [correctStatus] 改成 [newStatus]
     * @return 是否順利改變 status (原本的 status 不是 [correctStatus] 時不會改變)
     */
    fun changeCorrectStatus(correctStatus: Int, newStatus: Int): Boolean {
        // With status at STATUS_SHOW_SPLASH, changeCorrectStatus(STATUS_SHOW_SPLASH,
        // STATUS_SHOW_AD) returns true, and a second identical call returns false, so only one
        // caller wins each transition.
        if (status != correctStatus) return false

        status = newStatus
        return true
    }

    fun setup() {
        launchIO {
            launchUI {
                _onSetupFinish.value = Unit
            }
        }
    }

    fun loadAppOpenAd() {
        launchIO {
            // Only AdMobAppOpenAd results are handled: an ad is shown only when ready and wrapping
            // a non-null ad, and each such result is reported as true or false.
            adRepository.loadAppOpenAd { ready, ad, _ ->
                if (ad is AdMobAppOpenAd) {
                    var result = false
                    if (ad.ad != null) {
                        if (ready) {
                            _showAppOpenAd.value = ad
                            cancelTimeout = true
                            result = true
                        }
                    }
                    // Throws if ReportManager.singleton was never set, so it must be initialised
                    // before this callback runs.
                    val reportManager = ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")
                    val bundle = Bundle()
                    bundle.putString("result", result.toString())
                    reportManager.report(bundle, "load_app_open_cold_start_ad_result")
                }
            }
        }
    }

    fun startProgress() {
        launchIO {
            var progress = 0
            val duration = "splash_progress_duration".remoteConfig<Int>()
            // The duration is in seconds, split into 100 steps: a value of 3 gives 30 ms per step,
            // 3000 ms in all.
            val interval = duration * 10L
            val max = 100

            while (progress != max) {
                delay(interval)
                progress++
                launchUI {
                    _progress.value = progress
                }
            }
        }
    }

    fun startTimeout() {
        launchIO {
            isCountingTimeout = true

            val duration = "splash_progress_duration".remoteConfig<Int>() * 1000L
            val delay = 100L

            var time = 0L
            // Polling every 100 ms means a cancel from loadAppOpenAd is seen within one tick; a 3
            // s duration allows at most 30 ticks.
            while (!cancelTimeout && isCountingTimeout) {
                delay(delay)

                time += delay

                if (time >= duration) {
                    isCountingTimeout = false
                }
            }

            // Skips only when the full duration ran out, not when a loaded ad ended the wait.
            if (time >= duration && !cancelTimeout) {
                skipAppOpenAd()
            }
        }
    }

    fun skipAppOpenAd() {
        launchUI {
            // Emits true only if the value is not already true, so repeated calls don't trigger a
            // second skip.
            if (_skipAppOpenAd.value != true) {
                _skipAppOpenAd.value = true
            }
        }
    }

    companion object {
        const val STATUS_SHOW_SPLASH = 1
        const val STATUS_SHOW_AD = 2
        const val STATUS_GOTO_NEXT = 3
    }
}

// 依型別從 Firebase Remote Config 讀取值
private inline fun <reified T : Any> String.remoteConfig(): T {
    val config = FirebaseRemoteConfig.getInstance()
    return when (T::class) {
        // Remote Config has no Int getter, so the stored long is read and narrowed.
        Int::class -> config.getLong(this).toInt()
        Long::class -> config.getLong(this)
        String::class -> config.getString(this)
        Boolean::class -> config.getBoolean(this)
        Float::class -> config.getDouble(this).toFloat()
        Double::class -> config.getDouble(this)
        else -> throw IllegalArgumentException("未知的遠程配置 type: ${T::class}")
    } as T
}
