/*
 * Hosts the status screen. On creation it reports a launch event carrying the "from" extra,
 * inflates the binding, colours the system bars and shows toasts posted by StatusViewModel.
 * Intents from onAfterCheckingSplash and from onNewIntent both go through handleIntent.
 * handleIntent can hand a status file path to the view model and refresh the WhatsApp list, then
 * record the intent's source as a user property.
 */
package com.elneren.browser.core.feature.status

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivityStatusBinding
import com.elneren.browser.core.delegate.application.MaxBrowserApplicationDelegate
import com.elneren.browser.core.feature.status.list.StatusListType
import com.elneren.browser.core.feature.status.status.StatusViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatusActivity : BaseActivity() {
    private val statusViewModel: StatusViewModel by viewModel()
    lateinit var binding: MaxActivityStatusBinding
    override val pageName: String get() {
        return "status"
    }

    override fun onAfterCheckingSplash(intent: Intent) {
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ReportManager must be initialized before this activity is created, or onCreate throws
        // before any view is set.
        val manager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        val bundle = Bundle().apply {
            putString("from", intent?.getStringExtra("from"))
        }
        manager.report(bundle, "launch_status_activity")
        binding = MaxActivityStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateSystemBars(
            window,
            this,
            ContextCompat.getColor(this, R.color.max_status_main)
        )
        statusViewModel._showToast.observe(this) { messageId ->
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    fun handleIntent(intent: Intent) {
        if (intent.hasExtra("download_status")) {
            // A present but null extra skips both setting the download path and the refresh.
            intent.getStringExtra("download_status")?.let { urlPath ->
                statusViewModel.statusFilePathToDownload = urlPath
                statusViewModel.refreshStatusList(StatusListType.WHATSAPP)
            }
        }
        val from = if (intent.hasExtra("from")) {
            intent.getStringExtra("from")
        } else null
        // Nothing is recorded while the delegate singleton is absent, and a missing "from" extra
        // is stored as an empty string.
        if (MaxBrowserApplicationDelegate.singleton != null) {
            MaxBrowserApplicationDelegate.setUserProperty(application, "status_from", from ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the activity resumes, the view model is told, including the first start after
        // onCreate.
        statusViewModel.onActivityResume()
    }
}
