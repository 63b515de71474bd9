/*
 * Hosts the QR code screen. It inflates the layout, colours the system bars, and logs a quick-menu
 * click when started by the scanner action. When the base activity calls onAfterCheckingSplash,
 * this sets the navigation graph and handles the launching intent; later intents arrive through
 * onNewIntent. handleIntent resolves any Firebase dynamic link in the intent and reports the
 * launch, with its source or error, through ReportManager. Back presses and resume are routed to
 * QrcodeViewModel, which tracks the current page position.
 */
package com.elneren.browser.core.feature.qrcode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivityQrcodeBinding
import com.elneren.browser.core.ext.TAG
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrcodeActivity : BaseActivity() {

    private val qrcodeViewModel: QrcodeViewModel by viewModel()

    lateinit var binding: MaxActivityQrcodeBinding

    override val pageName: String
        get() = "qrcode"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MaxActivityQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateSystemBars(window, this, ContextCompat.getColor(this, R.color.max_logo_blue))

        when (intent?.action) {
            "com.elneren.browser.core.OPEN_QRCODE_SCANNER" -> {
                // ReportManager must be initialised before this action reaches the activity;
                // otherwise creation throws IllegalAccessException.
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(bundleOf("type" to "qr_scan"), "quick_menu_click")
            }
        }
    }

    override fun onAfterCheckingSplash(intent: Intent) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        val navController = navHostFragment.findNavController()
        // The graph is set here rather than in onCreate, so navigation begins only when this
        // callback runs. handleIntent follows it.
        navController.setGraph(R.xml.max_nav_graph_qrcode)

        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null new intent is ignored. The activity's own intent is not replaced here.
        intent?.let {
            handleIntent(intent)
        }
    }

    fun handleIntent(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                var deepLink: Uri? = null
                // Null data means the intent carried no dynamic link, so the report sends a null
                // "from" value.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }

                Log.e(TAG, "deepLink: $deepLink")
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(bundleOf("from" to deepLink?.toString()), "launch_qrcode_activity")

            }
            .addOnFailureListener(this) { e ->
                Log.e(TAG, "getDynamicLink:onFailure", e)
                // On failure the report carries a null source and the exception message under
                // "error".
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(bundleOf("from" to null, "error" to e.message), "launch_qrcode_activity")
            }
    }

    override fun onBackPressed() {
        // On page 1, back returns to page 0 instead of leaving. Any other position uses the
        // default back handling.
        if (qrcodeViewModel.currentPagePosition == 1) {
            qrcodeViewModel.page(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards every resume to the view model after the base class has resumed.
        qrcodeViewModel.onActivityResume()
    }
}
