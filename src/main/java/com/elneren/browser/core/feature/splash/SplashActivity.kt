/*
 * Splash screen activity that reports launch analytics, starts the Google and Facebook ad SDKs,
 * and finishes once its view model either delivers an app-open ad or signals a skip. The flow is
 * tracked in splashViewModel.status, which is reset to STATUS_SHOW_SPLASH on creation. Each
 * observer moves it on through changeCorrectStatus, and toNextPage finishes only when its move to
 * STATUS_GOTO_NEXT returns true. All observers are registered before setup() is called. onDestroy
 * reports the elapsed time under an event name that depends on whether toNextPage finished the
 * activity.
 */
package com.elneren.browser.core.feature.splash

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.facebook.ads.AudienceNetworkAds
import com.githang.statusbar.LightStatusBarCompat
import com.githang.statusbar.StatusBarCompat
import com.google.android.gms.ads.MobileAds
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.databinding.MaxActvitySplashBinding
import com.elneren.browser.core.delegate.application.sHasAppOpenShown
import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.ext.TAG
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat

/**
 * @des 启动页
 */

class SplashActivity : BaseActivity() {
    /**
     * Inflated in onCreate before handleUiTheme and the progress observer read it.
     */
    private lateinit var binding:MaxActvitySplashBinding
    private val splashViewModel:SplashViewModel by viewModel()
    private val adRepository:AdRepository by inject()
    override val pageName: String = "splash"
    /**
     * Both fields are written in onCreate and toNextPage and read back in onDestroy for the
     * duration report.
     */
    private var startSplashTime:Long = 0
    private var willGoToNext = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .report("launch_splash_activity")
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .screenView(pageName, "SplashActivity")
        startSplashTime = System.currentTimeMillis()
        willGoToNext = false
        // Every later changeCorrectStatus call starts from this known state.
        splashViewModel.status = SplashViewModel.STATUS_SHOW_SPLASH
        binding = MaxActvitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarLightBar()
        handleUiTheme()
        // The timeout starts only when cancelTimeout is false, while the progress bar starts on
        // every setup signal.
        splashViewModel.onSetupFinish.observe(this) {
            if (!splashViewModel.cancelTimeout) {
                splashViewModel.startTimeout()
            }
            splashViewModel.startProgress()
        }
        splashViewModel.progress.observe(this) {
            binding.pbProgress.progress = it
        }
        splashViewModel.showAppOpenAd.observe(this) { appOpenAd ->
            Log.e(TAG, "showAppOpenAd")
            // The ad is shown only if the activity is alive and not paused and the move from
            // SHOW_SPLASH to SHOW_AD returns true. If it is paused but alive, it skips straight to
            // the next page. In any other case nothing happens.
            if (!isDestroyed && !isPaused &&
                splashViewModel.changeCorrectStatus(
                    SplashViewModel.STATUS_SHOW_SPLASH, SplashViewModel.STATUS_SHOW_AD)) {
                // Moving back to SHOW_SPLASH on dismiss is what lets toNextPage's own SHOW_SPLASH
                // to GOTO_NEXT move return true.
                appOpenAd.dismissCallback = {
                    if (splashViewModel.changeCorrectStatus(SplashViewModel.STATUS_SHOW_AD, SplashViewModel.STATUS_SHOW_SPLASH)) {
                        toNextPage()
                    }
                }
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                    .report("show_app_open_ad_cold_start")
                // For example, a count of 0 stores the current time and becomes 1. A later show
                // raises it to 2 and leaves the stored time unchanged.
                MaxAdSettings.getInstance().run {
                    val dailyShowCount = appOpenAdDailyShowCount
                    if (dailyShowCount == 0) {
                        appOpenAdFirstTimeOfDailyShowing = System.currentTimeMillis()
                    }
                    appOpenAdDailyShowCount = dailyShowCount + 1
                }
                sHasAppOpenShown = true
                appOpenAd.show(this)
            } else if (!isDestroyed && isPaused) {
                toNextPage()
            }
        }
        splashViewModel.skipAppOpenAd.observe(this) {
            Log.e(splashViewModel.TAG, "skipAppOpenAd")
            // With the same state on both sides, this acts as a check: the skip proceeds only if
            // the call returns true for an unchanged STATUS_SHOW_SPLASH.
            if (splashViewModel.changeCorrectStatus(SplashViewModel.STATUS_SHOW_SPLASH, SplashViewModel.STATUS_SHOW_SPLASH)) {
                toNextPage()
            }
        }
        Log.e("AdRepository", "初始化 Google AD SDK")
        // The app-open ad is requested only from the completion callback, after the Google SDK has
        // finished initializing.
        MobileAds.initialize(adRepository.context) {
            Log.e(TAG, "初始化 Google AD SDK 完成")
            splashViewModel.loadAppOpenAd()
        }
        // The listener is empty, so nothing in the splash flow waits for Facebook initialization.
        if (!AudienceNetworkAds.isInitialized(adRepository.context)) {
            Log.e("AdRepository", "初始化 Facebook AD SDK")
            AudienceNetworkAds.buildInitSettings(adRepository.context)
                .withInitListener { }
                .initialize()
        }
        splashViewModel.setup()
    }

    /**
     * 闪屏页状态栏设置，浅色背景颜色使用黑色字体
     */
    private fun setStatusBarLightBar() {
        val color = ContextCompat.getColor(this, R.color.max_logo_blue)
        val statusBarCompat = StatusBarCompat.IMPL
        val window = window
        val flags = window.attributes.flags
        // Fullscreen windows keep their status bar as it is.
        if (flags and WindowManager.LayoutParams.FLAG_FULLSCREEN > 0) {
            return
        }
        statusBarCompat.setStatusBarColor(window, color)
        LightStatusBarCompat.IMPL.setLightStatusBar(window)
    }

    /**
     * 根据当前设备主题色来处理背景颜色
     */
    private fun handleUiTheme() {
        // Masking isolates the night-mode bits. An undefined mode takes the else branch and gets
        // the same light color as NIGHT_NO.
        val mask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (mask) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1f1f1f))
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
            }
            else -> {
                binding.rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
            }
        }
    }

    fun toNextPage() {
        Log.e(TAG, "toNextPage")
        if (isDestroyed) {
            return
        }
        // Only a call whose transition returns true sets willGoToNext and finishes the activity.
        if (splashViewModel.changeCorrectStatus(SplashViewModel.STATUS_SHOW_SPLASH, SplashViewModel.STATUS_GOTO_NEXT)) {
            willGoToNext = true
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // For example, 2345 ms formats as "2.35". A zero or negative duration keeps the default
        // "0.00".
        var text = "0.00"
        val duration = System.currentTimeMillis() - this.startSplashTime
        if(duration > 0) {
            text = DecimalFormat("0.00").format(duration / 1000f)
        }
        var bundle = Bundle().apply { putString("time", text) }
        if (willGoToNext) {
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(bundle, "splash_duration_with_going_to_next")
        } else {
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(bundle, "splash_duration_with_exiting")
        }
    }
}
