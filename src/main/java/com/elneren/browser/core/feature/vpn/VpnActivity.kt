/*
 * Runs the VPN screen. It shows the connection status from the view model's state flow, lets the
 * user pick a server and a port from pop-up spinners, and turns power-button taps into connect,
 * disconnect or subscribe actions. Data arrives two ways: view model LiveData and the status flow
 * update the views, and a local "connectionState" broadcast feeds service state and traffic
 * figures back into the view model. The receiver is registered in onResume and unregistered in
 * onPause. The power-button animation is kept in currentAnimatorSet so that each new state can
 * cancel the previous animation before starting its own.
 */
package com.elneren.browser.core.feature.vpn

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.VpnService
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxActivityVpnBinding
import com.elneren.browser.core.databinding.MaxViewVpnSpinnerHeaderBinding
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.feature.progress.ProgressDialogFragment
import com.elneren.browser.core.feature.vpn.VpnViewModel.UiState
import com.elneren.browser.core.feature.vpn.port.VpnPort
import com.elneren.browser.core.feature.vpn.port.VpnPortAdapter
import com.elneren.browser.core.feature.vpn.server.VpnServer
import com.elneren.browser.core.feature.vpn.server.VpnServerAdapter
import com.elneren.browser.core.widget.popspinner.PopSpinner

import de.blinkt.openvpn.core.OpenVPNService

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class VpnActivity : BaseActivity() {

    override val pageName: String get() {
        return "vpn"
    }

    /**
     * Assigned in onCreate. Every click handler, observer and lifecycle method below reads it, so
     * none of them may run before setContentView.
     */
    lateinit var binding: MaxActivityVpnBinding

    val vpnViewModel by viewModel<VpnViewModel>()

    /**
     * Holds the one running power-button animation so it can be cancelled before another starts.
     * It is null until the first connecting or connected state.
     */
    var currentAnimatorSet: AnimatorSet? = null

    /**
     * A new spinner is built on each tap of the server or port row. It is kept in a field so the
     * adapter click callbacks can close whichever popup is open.
     */
    var serverPopSpinner: PopSpinner<VpnServer>? = null
    var portPopSpinner: PopSpinner<VpnPort>? = null

    /**
     * Besides stopping the animation, this resets the animated properties to rest: rotation 0 on
     * the connecting ring and alpha 255 on the connected ring. Without the reset, a cancelled
     * animation would leave the ring at its last angle or opacity. The next connecting animation
     * starts from the current rotation and the connected pulse from the current alpha.
     */
    fun cancelAnimation() {
        currentAnimatorSet?.cancel()
        binding.vPowerConnectingBackground.rotation = 0f
        binding.vPowerConnectedBackground.background.alpha = 255
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MaxActivityVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.vServer.setOnClickListener {
            // The header shows the selection as it was when the popup opened.
            val headerBinding = MaxViewVpnSpinnerHeaderBinding.inflate(layoutInflater)
            headerBinding.tvTitle.setText(R.string.max_vpn_server)
            headerBinding.tvItem.text = vpnViewModel.selectedServer.value?.displayContent ?: ""

            // The popup height is 70% of the display height plus the status bar height. For
            // example, a 2000 px display with an 80 px status bar gives (2000 + 80) * 0.7 = 1456
            // px.
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The width follows the measured width of the server row so the popup lines up with
            // it. Item height and top margin are dp values scaled by the system density: at
            // density 3, 52dp is 156 px and 11dp is 33 px.
            serverPopSpinner = PopSpinner(
                this,
                width = binding.clServer.measuredWidth,
                // 70% of the screen height including the status bar
                popHeight = ((displayMetrics.heightPixels + resources.getDimensionPixelSize(
                    resources.getIdentifier(
                        "status_bar_height", "dimen", "android"
                    )
                )) * 0.7f).toInt(),
                itemHeight = (52 * Resources.getSystem().displayMetrics.density).toInt(),
                headerView = headerBinding.root,
                backgroundRes = R.drawable.max_bg_0b2b44_r8,
                topMargin = (11 * Resources.getSystem().displayMetrics.density).toInt(),
                adapter = serverAdapter
            )

            serverPopSpinner?.show(binding.clServer, -1, -1)
        }

        binding.vPort.setOnClickListener {
            val headerBinding = MaxViewVpnSpinnerHeaderBinding.inflate(layoutInflater)
            headerBinding.tvTitle.setText(R.string.max_vpn_port)
            headerBinding.tvItem.text = vpnViewModel.selectedPort.value?.displayContent ?: ""
            // The port popup is shorter, at 40% of the display height without adding the status
            // bar.
            portPopSpinner = PopSpinner(
                this,
                width = binding.clPort.measuredWidth,
                popHeight = (resources.displayMetrics.heightPixels * 0.4f).toInt(),
                itemHeight = (52 * Resources.getSystem().displayMetrics.density).toInt(),
                headerView = headerBinding.root,
                backgroundRes = R.drawable.max_bg_0b2b44_r8,
                topMargin = (11 * Resources.getSystem().displayMetrics.density).toInt(),
                adapter = portAdapter
            )

            // MATCH_PARENT is -1, so (-1 * 0.34f).toInt() truncates to 0. At density 3 the second
            // argument is (0 - 27) / 33, which integer division makes 0. The third argument is
            // 58dp, which is 174 px.
            portPopSpinner?.show(
                binding.clPort,
                ((MATCH_PARENT * 0.34f).toInt() - (9 * Resources.getSystem().displayMetrics.density).toInt()) /
                    (11 * Resources.getSystem().displayMetrics.density).toInt(),
                (58 * Resources.getSystem().displayMetrics.density).toInt()
            )
        }

        // The action depends on the state at tap time. NoSubscription opens the subscribe page,
        // NoConnection starts the permission check, and every in-progress or connected state
        // disconnects. NoNetwork and Interrupt do nothing.
        binding.vPower.setOnClickListener {
            val statusFlowValue = vpnViewModel.statusFlow.value
            if (statusFlowValue is UiState.NoSubscription) {
                startActivity(Intent(this@VpnActivity, SubscribeVpnActivity::class.java))
            } else if (statusFlowValue is UiState.NoConnection) {
                vpnViewModel.checkPermissionToConnect(this@VpnActivity)

                //vpn_conn_click
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report("vpn_conn_click")
            } else if (statusFlowValue is UiState.GettingConf
                || statusFlowValue is UiState.Connecting
                || statusFlowValue is UiState.Authorizing
                || statusFlowValue is UiState.Retry
                || statusFlowValue is UiState.Connected
            ) {
                vpnViewModel.disconnect()
            }
        }

        binding.vSubscribe.setOnClickListener {
            startActivity(Intent(this@VpnActivity, SubscribeVpnActivity::class.java))

            //vpn_upgrade_click
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report("vpn_upgrade_click")
        }

        // repeatOnLifecycle stops collecting when the activity stops and starts again on the next
        // start, so the views are rebuilt from the flow each time the screen returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vpnViewModel.statusFlow.collect {
                    setPowerBackground(it)

                    // Each branch sets the server/port lock, status text, power enabled flag,
                    // upgrade visibility and speed visibility, so one state fully replaces the
                    // last. Interrupt is the exception: it changes nothing and leaves the previous
                    // views in place.
                    if (it is UiState.NoNetwork) {
                        setServerAndPortEnable(true)
                        binding.tvStatus.text = getString(R.string.max_vpn_no_network)
                        binding.vPower.isEnabled = false
                        binding.clUpgrade.visibility = View.INVISIBLE
                        binding.clSpeed.visibility = View.INVISIBLE
                    } else if (it is UiState.NoSubscription) {
                        setServerAndPortEnable(true)
                        binding.tvStatus.text = getString(R.string.max_vpn_tap_to_connect)
                        binding.vPower.isEnabled = true
                        binding.clUpgrade.visibility = View.VISIBLE
                        binding.clSpeed.visibility = View.INVISIBLE
                    } else if (it is UiState.NoConnection) {
                        setServerAndPortEnable(true)
                        binding.tvStatus.text = getString(R.string.max_vpn_tap_to_connect)
                        binding.vPower.isEnabled = true
                        binding.clUpgrade.visibility = View.INVISIBLE
                        binding.clSpeed.visibility = View.INVISIBLE
                    } else if (it is UiState.GettingConf
                        || it is UiState.Connecting
                        || it is UiState.Retry
                        || it is UiState.Authorizing
                    ) {
                        setServerAndPortEnable(false)
                        // For Authorizing, the text is the authorizing string, a blank line, then
                        // the tap-to-stop hint. The inner checks use ==, so Connecting falls
                        // through to the final else.
                        val extra = "\n\n" + getString(R.string.max_vpn_tap_to_stop)
                        binding.tvStatus.text = if (it == UiState.Authorizing) {
                            getString(R.string.max_vpn_authorizing) + extra
                        } else if (it == UiState.Retry) {
                            getString(R.string.max_vpn_retrying) + extra
                        } else if (it == UiState.GettingConf) {
                            getString(R.string.max_vpn_getting_config) + extra
                        } else {
                            getString(R.string.max_vpn_connecting) + extra
                        }
                        binding.vPower.isEnabled = true
                        binding.clUpgrade.visibility = View.INVISIBLE
                        binding.clSpeed.visibility = View.INVISIBLE
                    } else if (it is UiState.Interrupt) {

                    } else if (it is UiState.Connected) {
                        setServerAndPortEnable(false)
                        binding.tvStatus.text = getString(R.string.max_vpn_tap_to_stop)
                        binding.vPower.isEnabled = true
                        binding.clUpgrade.visibility = View.INVISIBLE
                        binding.clSpeed.visibility = View.VISIBLE
                        // The speed texts come from the Connected value itself, so they refresh
                        // whenever a new Connected value is emitted.
                        binding.tvDownloadSpeed.text = it.downloadDetailDisplayString
                        binding.tvUploadSpeed.text = it.uploadDetailDisplayString
                    }
                }
            }
        }

        // Reading serverAdapter here creates the lazy adapter, so the list has a target even
        // before the popup is first opened.
        vpnViewModel.servers.observe(this) {
            serverAdapter.submitList(it)
        }

        vpnViewModel.selectedServer.observe(this) {
            binding.tvServer.text = it?.displayContent ?: ""
        }

        vpnViewModel.ports.observe(this) {
            portAdapter.submitList(it)
        }

        vpnViewModel.selectedPort.observe(this) {
            binding.tvPort.text = it?.displayContent ?: ""
        }

        // VpnService.prepare returns null when consent has already been granted. In that case
        // nothing is launched here and the launcher callback does not run.
        vpnViewModel.requestPermission.observe(this) {
            VpnService.prepare(this)?.let {
                requestVpnPermissionLauncher.launch(it)
            }
        }

        vpnViewModel.showToast.observe(this) {
            Toast.makeText(this, getString(it), Toast.LENGTH_LONG).show()
        }

        // The null check stops a second dialog being created while one is showing. The field is
        // cleared only when this code itself dismisses a dialog that was not yet dismissed.
        vpnViewModel.progressDialog.observe(this) {
            if (it) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFragment().also { fragment ->
                        supportFragmentManager.beginTransaction(fragment)
                    }
                }
            } else {
                progressDialog?.let {
                    if (!it.isDismissed) {
                        it.dismiss()
                        progressDialog = null
                    }
                }
            }
        }

        // The observers are attached before this request, so the server and port lists it loads
        // reach the adapters and labels.
        vpnViewModel.getServersAndPorts()

        MaxBrowserSettings.getInstance().hasEnterVpnPage = true

        // Points the service's static notification activity class at this screen.
        OpenVPNService.mNotificationActivityClass = VpnActivity::class.java
    }

    /**
     * Called with false while a connection is in progress or active, so the server and port cannot
     * change mid-session. The arrows use GONE, so they take up no space while hidden.
     */
    fun setServerAndPortEnable(enable: Boolean) {
        binding.vServer.isEnabled = enable
        binding.vPort.isEnabled = enable
        binding.ivServerArrow.visibility = if (enable) View.VISIBLE else View.GONE
        binding.ivPortArrow.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * This is a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. A result other than RESULT_OK
     * disconnects, so a refused permission resets the state.
     */
    val requestVpnPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                vpnViewModel.connect(this@VpnActivity)
            } else {
                vpnViewModel.disconnect()
            }
        }

    /**
     * Leaving the screen while not connected, including mid-connect, tears down the attempt and
     * marks Interrupt. An established Connected session is left running. onDestroy also runs when
     * a configuration change recreates the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (vpnViewModel.statusFlow.value !is UiState.Connected) {
            vpnViewModel.disconnect()
            vpnViewModel.changeUiState(UiState.Interrupt)
        }
    }

    /**
     * Broadcasts sent while paused are not received. onResume makes up for this by asking the view
     * model to check the service's static state.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this@VpnActivity)
            .unregisterReceiver(broadcastReceiver)
        cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        vpnViewModel.checkState(
            this,
            OpenVPNService.state
        )
        LocalBroadcastManager.getInstance(this@VpnActivity).registerReceiver(
            broadcastReceiver, IntentFilter("connectionState")
        )

        // onPause cancelled the animation, so this restarts it. For Connected, isStarted is false
        // after the cancel, so the pulse is rebuilt even though the state did not change.
        setPowerBackground(vpnViewModel.statusFlow.value)
    }

    /**
     * Lazy, so the adapter is created on first use. Its callback applies the selection and then
     * closes the open popup.
     */
    val serverAdapter by lazy {
        VpnServerAdapter(this) { server, position ->
            vpnViewModel.selectServer(server)

            serverPopSpinner?.close()
        }
    }

    val portAdapter by lazy {
        VpnPortAdapter(this) { port, position ->
            vpnViewModel.selectPort(port)

            portPopSpinner?.close()
        }
    }

    /**
     * Shows exactly one of the four power backgrounds for every state except Interrupt, which
     * leaves the current look and animation as they are.
     */
    fun setPowerBackground(state: UiState) {
        if (state is UiState.NoNetwork
            || state is UiState.NoSubscription
        ) {
            binding.vPowerDisableBackground.isVisible = true
            binding.vPowerConnectBackground.isVisible = false
            binding.vPowerConnectingBackground.isVisible = false
            binding.vPowerConnectedBackground.isVisible = false

            cancelAnimation()
        } else if (state is UiState.NoConnection) {
            binding.vPowerDisableBackground.isVisible = false
            binding.vPowerConnectBackground.isVisible = true
            binding.vPowerConnectingBackground.isVisible = false
            binding.vPowerConnectedBackground.isVisible = false

            cancelAnimation()
        } else if (state is UiState.Interrupt) {

        } else if (state is UiState.GettingConf
            || state is UiState.Connecting
            || state is UiState.Retry
            || state is UiState.Authorizing
        ) {
            binding.vPowerDisableBackground.isVisible = false
            binding.vPowerConnectBackground.isVisible = false
            binding.vPowerConnectingBackground.isVisible = true
            binding.vPowerConnectedBackground.isVisible = false

            // cancelAnimation resets rotation to 0, so the animator reads that value and runs from
            // 0 to 360.
            cancelAnimation()

            val animator =
                ValueAnimator.ofFloat(binding.vPowerConnectingBackground.rotation, 360f)
            animator.addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                binding.vPowerConnectingBackground.rotation = progress
            }
            // The set's 30 s duration overrides the animator's own duration. Each turn therefore
            // takes 30 s, decelerating, repeating forever after a 150 ms delay.
            animator.repeatCount = ValueAnimator.INFINITE

            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.duration = 1000 * 30L
            animatorSet.startDelay = 150L
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.start()

            currentAnimatorSet = animatorSet
        } else if (state is UiState.Connected) {
            // Connected is emitted again with each traffic update. The pulse is rebuilt only when
            // the state actually changed or when no animation is running, so speed updates do not
            // restart it.
            if (state.isStateChanged || currentAnimatorSet?.isStarted != true) {
                binding.vPowerDisableBackground.isVisible = false
                binding.vPowerConnectBackground.isVisible = false
                binding.vPowerConnectingBackground.isVisible = false
                binding.vPowerConnectedBackground.isVisible = true

                cancelAnimation()

                // After cancelAnimation the alpha is 255, so each 6 s cycle pulses 255 to 75 and
                // back to 255.
                val animator =
                    ValueAnimator.ofInt(
                        binding.vPowerConnectedBackground.background.alpha,
                        75,
                        binding.vPowerConnectedBackground.background.alpha
                    )
                animator.addUpdateListener { animation ->
                    val progress = animation.animatedValue as Int
                    binding.vPowerConnectedBackground.background.alpha = progress
                }
                animator.repeatCount = ValueAnimator.INFINITE

                val animatorSet = AnimatorSet()
                animatorSet.play(animator)
                animatorSet.duration = 1000 * 6L
                animatorSet.interpolator = DecelerateInterpolator()
                animatorSet.start()

                currentAnimatorSet = animatorSet
            }
        }
    }

    /**
     * The two try blocks are independent, so a failure while applying the status does not stop the
     * traffic figures from being applied, and vice versa.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val state = intent.getStringExtra("state")
                vpnViewModel.setVpnServiceStatus(state)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val duration = intent.getStringExtra("duration")
                val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                val downloadDetailDisplayString =
                    intent.getStringExtra("downloadDetailDisplayString")
                val uploadDetailDisplayString =
                    intent.getStringExtra("uploadDetailDisplayString")
                val downloadData = intent.getLongExtra("downloadData", 0)
                val uploadData = intent.getLongExtra("uploadData", 0)
                val downloadSpeed = intent.getLongExtra("downloadSpeed", 0)
                val uploadSpeed = intent.getLongExtra("uploadSpeed", 0)
                // A missing display string becomes a single space, and a missing number defaults
                // to 0 through getLongExtra.
                vpnViewModel.setVpnUsingState(
                    downloadDetailDisplayString ?: " ",
                    uploadDetailDisplayString ?: " ",
                    downloadData,
                    uploadData,
                    downloadSpeed,
                    uploadSpeed
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
