/*
 * Provides shared behaviour for the app's activities: lifecycle logging, an update dialog offered
 * in onCreate, a splash decision on the first onResume that leads to onAfterCheckingSplash, and
 * back presses offered first to fragments implementing IOnBackPressed. The two storage permission
 * launchers report each result to ReportManager, and a write denial is remembered so that a later
 * write request opens the app's settings page instead of prompting. finish and onActivityResult
 * relaunch intents, either directly or through IntentInterruptHelper when it returns an interrupt
 * for them. Several paths throw IllegalAccessException when ReportManager.singleton is null, so
 * ReportManager must be set up before they run.
 */
package com.elneren.browser.core.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.ext.getTAG
import com.elneren.browser.core.feature.progress.ProgressDialogFragment
import com.elneren.browser.core.feature.splash.SplashState
import com.elneren.browser.core.feature.splash.checkToStartSplashActivity
import com.elneren.browser.core.feature.update.UpdateAppDialog
import com.elneren.browser.core.utils.IntentInterruptHelper
import com.elneren.browser.core.utils.IntentUtils
import java.io.File
import com.elneren.browser.core.ext.shouldUpdateAppDialogShow

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Sets AppCompat's process-wide vector-resource flag on every construction of any subclass,
     * which is before any view is inflated.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        @JvmStatic
        fun updateSystemBars(window: Window, context: Context, color: Int) {
            val currentApiVersion = Build.VERSION.SDK_INT

            fun transparentStatusBar(window: Window, correctBg: Boolean) {
                // Inverts correctBg, so the false passed by updateSystemBars turns
                // light-appearance status bar icons on.
                val isLightStatusBar = !correctBg
                // The light-appearance flag is applied only from API 23; below that, only the
                // colour is set.
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    window.statusBarColor = color
                    val controller = WindowInsetsControllerCompat(
                        window,
                        window.decorView
                    )
                    controller.isAppearanceLightStatusBars = isLightStatusBar
                } else {
                    window.statusBarColor = color
                }
            }

            val isDarkTheme = false
            transparentStatusBar(window, isDarkTheme)
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                val controller = WindowInsetsControllerCompat(
                    window,
                    window.decorView
                )
                controller.isAppearanceLightNavigationBars = !isDarkTheme
                window.navigationBarColor = color
            }
        }
    }

    /**
     * Passed to the update-dialog and splash checks, so each page decides whether those appear.
     */
    abstract val pageName: String
    /**
     * Set only after the dialog has been added. It is an instance field, so a recreated activity
     * starts again at false.
     */
    var hasCheckedUpdateAppDialogShow = false
    /**
     * Keeps onAfterCheckingSplash to at most one call per activity instance, however many times it
     * resumes.
     */
    var hasAfterCheckingSplashCalled = false
    /**
     * True from onPause until the next onResume.
     */
    var isPaused = false

    /**
     * Starts as Init and is decided on the first onResume. It is open, so a subclass may start
     * from another state.
     */
    open var splashState: SplashState = SplashState.Init
    var progressDialog: ProgressDialogFragment? = null

    /**
     * Returns null when nothing exists at filePath. From API 24 the stream is a FileProvider
     * content URI under the authority packageName + ".provider", so a provider with that authority
     * must cover the file or getUriForFile throws. Older versions send a plain file URI instead.
     */
    fun createShareMediaIntent(filePath: String, mimeType: String): Intent? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        val authority = this.packageName + ".provider"
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.type = mimeType
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(this, authority, file)
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            val uri = Uri.fromFile(file)
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        return sendIntent
    }

    /**
     * After the normal finish, a task-root activity with a declared parent relaunches that parent,
     * but only when IntentUtils.actionFilter reports a valid action.
     */
    final override fun finish() {
        super.finish()
        val parentIntent = this.parentActivityIntent

        if (this.isTaskRoot && parentIntent != null && IntentUtils.actionFilter.isValidAction()) {
            val interrupt = IntentInterruptHelper.getInterrupt(parentIntent)
            if (interrupt != null) {
                // The interrupt path gets a null request code, which matches the plain
                // startActivity branch.
                IntentInterruptHelper.createNewIntent(
                    this,
                    interrupt,
                    parentIntent,
                    null
                )
            } else {
                startActivity(parentIntent)
            }
        }
    }

    /**
     * Relaunches the intent carried in the result extras. "source_intent" holds the intent,
     * "action" picks the launch style and "request_code" supplies its request code.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 57 is the request code used when an interrupted intent is relaunched
        if (requestCode == 57 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            bundle?.let {
                val sourceIntent = bundle.getParcelable<Intent>("source_intent")
                // Inside apply, this is the source intent, so this@BaseActivity is needed wherever
                // the activity itself must be passed.
                sourceIntent?.apply {
                    // A missing action falls back to "" and therefore takes the plain
                    // startActivity branch.
                    when (bundle.getString("action") ?: "") {
                        "startActivityForResult" -> {
                            // getInt yields 0 when "request_code" is absent.
                            val requestCodeIntent =
                                bundle.getInt("request_code")
                            if (IntentUtils.actionFilter.isValidAction()) {
                                val interrupt = IntentInterruptHelper.getInterrupt(this)
                                if (interrupt != null) {
                                    IntentInterruptHelper.createNewIntent(
                                        this@BaseActivity,
                                        interrupt,
                                        this,
                                        requestCodeIntent
                                    )
                                } else {
                                    startActivityForResult(this, requestCodeIntent)
                                }
                            }
                        }
                        else -> {
                            if (IntentUtils.actionFilter.isValidAction()) {
                                val interrupt = IntentInterruptHelper.getInterrupt(this)
                                if (interrupt != null) {
                                    IntentInterruptHelper.createNewIntent(
                                        this@BaseActivity,
                                        interrupt,
                                        this,
                                        null
                                    )
                                } else {
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Lấy ra tất cả các fragment đang hiển thị trong activity
        val fragments = supportFragmentManager.fragments
        // Cast về interface IOnBackPressed để biết đc fragment đó phải xử lý sự kiện back ntn
        val iOnBackPressed = fragments.filterIsInstance<IOnBackPressed>()

        var backHandled: Boolean
        if (iOnBackPressed.isEmpty()) {
            backHandled = false
            /**Nếu không có fragment nào xử lý back phải set false để super.onBackPressed() đc thực thi*/
        } else {
            // any stops at the first fragment that returns true, so later fragments are not asked.
            // With [A returning false, B returning true, C], A and B run, C does not, and super is
            // skipped.
            backHandled = iOnBackPressed.any {
                it.onBackPressed() /** Sử dụng biết backHandle để biết fragment phải xử lý click back ntn*/
            }
        }
        // Default back handling runs only when no fragment consumed the event, which includes the
        // case where no fragment implements IOnBackPressed.
        if (!backHandled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(this.getTAG(), "onCreate")
        super.onCreate(savedInstanceState)
        // shouldUpdateAppDialogShow decides per pageName, and the flag keeps the dialog from being
        // added twice by the same instance.
        if (!hasCheckedUpdateAppDialogShow && this.shouldUpdateAppDialogShow(this.pageName)) {
            val dialog = UpdateAppDialog()
            dialog.arguments = Bundle()
            dialog.callback = null
            this.supportFragmentManager.beginTransaction(dialog)
            hasCheckedUpdateAppDialogShow = true
        }
    }

    override fun onDestroy() {
        Log.e(this.getTAG(), "onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Log.e(this.getTAG(), "onPause")
        super.onPause()
        isPaused = true
    }

    open fun onRequestReadPermissionResult(isGranted: Boolean) {
        // Only a denial is recorded, and a later grant does not reset the flag. A subclass
        // override that skips super loses this bookkeeping.
        if (!isGranted) {
            hasRejectedReadPermission = true
        }
    }

    /**
     * Runs once per instance with the activity's intent after the splash decision: right away when
     * no splash is shown, otherwise on the following resume.
     */
    open fun onAfterCheckingSplash(intent: Intent) {

    }

    override fun onResume() {
        Log.e(this.getTAG(), "onResume")
        super.onResume()
        isPaused = false
        // Trace: on the first resume, checkToStartSplashActivity returns true, the state becomes
        // Shown and the hook waits. On the next resume the state is no longer Init, so the else
        // branch calls the hook. If the check returns false, the state becomes DontShown and the
        // hook runs during this same resume.
        if (splashState is SplashState.Init) {
            splashState =
                if (this.checkToStartSplashActivity(this.pageName)) SplashState.Shown else SplashState.DontShown

            if (splashState == SplashState.DontShown && !hasAfterCheckingSplashCalled) {
                hasAfterCheckingSplashCalled = true
                this.intent?.let {
                    this.onAfterCheckingSplash(it)
                }
            }
        } else {
            if (!hasAfterCheckingSplashCalled) {
                hasAfterCheckingSplashCalled = true
                this.intent?.let {
                    this.onAfterCheckingSplash(it)
                }
            }
        }
    }

    /**
     * Set by onRequestReadPermissionResult after a read denial.
     */
    var hasRejectedReadPermission = false
    /**
     * Created as a property initializer, so it is registered during construction, before the
     * activity starts, as the Activity Result API requires. Each result is reported before any
     * further handling, and a null ReportManager.singleton throws.
     */
    val requestReadPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(
                bundleOf(
                    "result" to isGranted.toString()
                ),
                "request_read_external_permission_result"
            )

            onRequestReadPermissionResult(isGranted)
        }

    /**
     * Once true, requestWritePermission opens the settings page instead of asking again.
     */
    var hasRejectedWritePermission = false
    val requestWritePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(
                bundleOf(
                    "result" to isGranted.toString()
                ),
                "request_write_external_permission_result"
            )

            if (!isGranted) {
                hasRejectedWritePermission = true
            }
        }

    /**
     * Opens this app's system details page through a package: URI. Any failure is logged and
     * passed to reportCrash, unless ReportManager.singleton is null, in which case
     * IllegalAccessException is thrown instead.
     */
    fun openApplicationDetailsSettings() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", this.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(this.getTAG(), "openApplicationDetailsSettings: error: $e")
            if (ReportManager.singleton == null) {
                throw IllegalAccessException("please init ReportManager")
            }
            ReportManager.reportCrash(e)
        }
    }

    /**
     * The first call reports the request and shows the system prompt for WRITE_EXTERNAL_STORAGE.
     * After a denial, later calls open the app settings page.
     */
    fun requestWritePermission() {
        if (hasRejectedWritePermission) {
            openApplicationDetailsSettings()
        } else {
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report("request_write_external_permission")
            requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
