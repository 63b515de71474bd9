/*
 * Routes launches and incoming intents to a file reader or to the browser page, or leaves the
 * navigation graph on its start page. onCreate builds the browsing-mode manager before the theme
 * manager that reads its mode. It handles the launch intent only on a fresh start, while
 * onNewIntent handles each later one. onResume runs the splash check once, then calls the
 * delegate's afterCheckingSplash either right away or on a later resume after the splash was
 * shown.
 */
package org.mozilla.fenix

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.android.installreferrer.api.InstallReferrerClient
import com.elneren.browser.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.home.activity.InstallReferrerListener
import com.elneren.browser.core.delegate.home.activity.MaxHomeActivityDelegate
import com.elneren.browser.core.delegate.home.activity.sIsRecreate
import com.elneren.browser.core.ext.getMimeType
import com.elneren.browser.core.feature.reader.audio.AudioReaderActivity
import com.elneren.browser.core.feature.reader.image.ImageReaderActivity
import com.elneren.browser.core.feature.reader.video.VideoReaderActivity
import com.elneren.browser.core.feature.splash.SplashState
import com.elneren.browser.core.feature.splash.checkToStartSplashActivity
import com.elneren.browser.core.pdf.PdfReaderActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.support.utils.SafeIntent
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.theme.ThemeManager

/**
 * The launcher: hosts the app's navigation graph (home, browser, files and documents pages).
 */
class HomeActivity : AppCompatActivity() {
    lateinit var browsingModeManager: BrowsingModeManager
    lateinit var themeManager: ThemeManager
    private lateinit var maxHomeActivityDelegate: MaxHomeActivityDelegate
    /**
     * Starts at Init; the first onResume moves it to Shown or DontShown, and no code here sets it
     * back.
     */
    private var splashState: SplashState = SplashState.Init

    val navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode manager must exist before ThemeManager, which takes its current mode at
        // construction.
        browsingModeManager = BrowsingModeManager(BrowsingMode.Normal, BrowsingModeChangeHandler(this))
        themeManager = ThemeManager(browsingModeManager.mode, this)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.navigationToolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(HomeActivityClickListener(this, 0))

        maxHomeActivityDelegate = MaxHomeActivityDelegate(this, supportFragmentManager, DefaultBrowserCheck(this))
        // The default browser prompt is checked once per process start.
        if (!sIsRecreate) {
            MaxBrowserSettings.getInstance().hasCheckedSettingDefaultBrowserAfterColdStartingApp = false
        }
        // Set after the check, so later onCreate calls in the same process, such as a recreation,
        // leave the setting unchanged.
        sIsRecreate = true

        FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(AdBlockConfigListener(this))
        InstallReferrerClient.newBuilder(this).build().let {
            it.startConnection(InstallReferrerListener(it, application))
        }
        // After a recreation savedInstanceState is non-null and the launch intent was already
        // handled, so it is not replayed; a link would otherwise open a second tab.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Trace: first resume with the splash started gives Shown and skips the delegate. On
        // returning from the splash, the else-branch calls afterCheckingSplash once, and
        // hasAfterCheckingSplashCalled stops any further calls. With DontShown the call happens on
        // the first resume.
        if (splashState == SplashState.Init) {
            splashState = if (checkToStartSplashActivity("home")) SplashState.Shown else SplashState.DontShown
            if (splashState == SplashState.DontShown) {
                maxHomeActivityDelegate.afterCheckingSplash()
            }
        } else if (!maxHomeActivityDelegate.hasAfterCheckingSplashCalled) {
            maxHomeActivityDelegate.afterCheckingSplash()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this latest intent. The delegate sees the intent before
        // the local routing does.
        setIntent(intent)
        MaxHomeActivityDelegate.handleIntent(this, intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The timestamp is written on the main thread before pausing completes; only the snapshot
        // metrics run on the IO dispatcher.
        settings.lastBrowseActivity = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            captureSnapshotTelemetryMetrics()
        }
    }

    /**
     * A finished download opens in its reader, a web link opens in a new tab, and a launch goes
     * back to the open tab unless the settings ask for the home page.
     */
    private fun handleIntent(intent: Intent) {
        val filePath = intent.getStringExtra("ARG_FILE_PATH")
        val url = intent.dataString
        // Order decides: an intent with both ARG_FILE_PATH and a link opens only the file.
        when {
            filePath != null -> openFile(File(filePath))
            // Only ACTION_VIEW with data starting with "http" (which includes "https") opens a
            // tab. The tab is private when the current mode is Private.
            intent.action == Intent.ACTION_VIEW && url != null && url.startsWith("http") -> {
                components.useCases.tabsUseCases.addTab(url, private = browsingModeManager.mode == BrowsingMode.Private)
                openToBrowser(IntentSessionIdProcessor(this)(SafeIntent(intent)))
            }
            // With no selected tab, or when ShouldStartOnHomeCheck returns true, nothing navigates
            // and the graph's start page stays.
            components.core.store.state.selectedTab != null && !ShouldStartOnHomeCheck(this, intent)() ->
                openToBrowser(null)
        }
    }

    fun openFile(file: File) {
        // Returns silently when the type is unknown or unsupported. For example, "video/mp4" opens
        // the video reader, and "application/pdf" matches through contains("pdf").
        val mimeType = file.getMimeType() ?: return
        val reader = when {
            mimeType.startsWith("video/") -> VideoReaderActivity::class.java
            mimeType.startsWith("audio/") -> AudioReaderActivity::class.java
            mimeType.startsWith("image/") -> ImageReaderActivity::class.java
            mimeType.contains("pdf") -> PdfReaderActivity::class.java
            else -> return
        }
        // The authority must match a provider declared as "<packageName>.provider", or
        // getUriForFile throws IllegalArgumentException. The read-grant flag lets the reader open
        // the content URI.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        startActivity(
            Intent(this, reader).setAction(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
    }

    fun openToBrowser(customTabSessionId: String?) {
        // A null id makes BaseBrowserFragment show the store's selected tab.
        navHost.navController.navigate(R.id.action_global_browser, bundleOf("activeSessionId" to customTabSessionId))
    }

    fun updateSecureWindowFlags(mode: BrowsingMode) {
        // FLAG_SECURE blocks screenshots and recording. It is set only for private mode with
        // screenshots disallowed; every other case clears it.
        if (mode == BrowsingMode.Private && !settings.allowScreenshotsInPrivateMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The tab an external intent asks for; the home activity opens links in its own tabs.
     */
    fun getIntentSessionId(intent: SafeIntent): String? = null
}
