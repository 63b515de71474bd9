/*
 * Drives a VPN screen. It loads servers and ports and remembers the chosen pair, fetches a
 * connection config from the repository and hands it to the OpenVPN library. It then follows the
 * tunnel through one status flow. Within this class every state change goes through changeUiState,
 * which also reports timings and traffic statistics for chosen pairs of old and new state. Status
 * names from the VPN service arrive through setVpnServiceStatus, and traffic counters arrive
 * through setVpnUsingState; both feed that same flow. connect needs a server and a port selected
 * first, which getServersAndPorts or selectServer and selectPort provide.
 */
package com.elneren.browser.core.feature.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.InAppBillingManager
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.data.remote.entities.VpnConfData
import com.elneren.browser.core.data.remote.entities.VpnConfParam
import com.elneren.browser.core.domain.repository.DownloadRepository
import com.elneren.browser.core.domain.repository.ResellersRepository
import com.elneren.browser.core.feature.vpn.port.VpnPort
import com.elneren.browser.core.feature.vpn.server.VpnServer
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNThread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VpnViewModel(
    val resellersRepository: ResellersRepository,
    downloadRepository: DownloadRepository,
) : BaseViewModel() {
    /**
     * Each VpnServer wraps one loaded server with a flag that is true only at the position chosen
     * by getServersAndPorts.
     */
    val servers = MutableLiveData<List<VpnServer>>(emptyList())
    val selectedServer = MutableLiveData<VpnServer?>(null)
    val ports = MutableLiveData<List<VpnPort>>(emptyList())
    val selectedPort = MutableLiveData<VpnPort?>(null)
    /**
     * Holds the current connection state and starts at NoConnection; within this class only
     * changeUiState assigns it.
     */
    val _statusFlow = MutableStateFlow<UiState>(UiState.NoConnection)
    /**
     * Inside launchUI, a state equal to the current one is dropped. Connected is a data class, so
     * equality compares every field, and two identical traffic snapshots in a row count as one
     * change. The new state is set first, and reporting follows in a separate launchDataLoad that
     * works on the captured oldState and uiState, not on the flow.
     */
    fun changeUiState(uiState: UiState) {
        launchUI {
            if (_statusFlow.value == uiState) {
                return@launchUI
            }
            val oldState = _statusFlow.value
            _statusFlow.value = uiState
            Log.e("VpnViewModel", "onUiStateChanged: $oldState --->> $uiState")
            launchDataLoad {
                val curTime = System.currentTimeMillis()
                // Timing chain stored in MaxBrowserSettings: GettingConf to Connecting stamps the
                // connecting start, and each later step reports the time since the previous stamp.
                // For example, a stamp at 1000 followed by Authorizing at 4500 reports 3500.
                if (oldState is UiState.GettingConf && uiState is UiState.Connecting) {
                    MaxBrowserSettings.instance.vpnConnectingStartTime = curTime
                }
                if (oldState is UiState.Connecting && uiState is UiState.Authorizing) {
                    val duration =
                        curTime - MaxBrowserSettings.instance.vpnConnectingStartTime
                    // A zero or negative gap sends no report, but the next stamp is still written.
                    if (duration > 0) {
                        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                            putInt("class", 2)
                            putLong("durtaion", duration)
                        }, "vpn_conning_consum")
                    }
                    MaxBrowserSettings.instance.vpnAuthorizingStartTime = curTime
                }
                // Only the step from Authorizing to Connected counts as a successful connection.
                // The country comes from the last saved server ID and is null when that server is
                // not in the loaded list.
                if (oldState is UiState.Authorizing && uiState is UiState.Connected) {
                    val duration =
                        curTime - MaxBrowserSettings.instance.vpnAuthorizingStartTime
                    if (duration > 0) {
                        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                            putInt("class", 3)
                            putLong("durtaion", duration)
                        }, "vpn_conning_consum")
                    }
                    (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                        putString("class", "conn_succ")
                        val countryCode =
                            servers.value?.firstOrNull { it.server.id == MaxBrowserSettings.instance.vpnLastServerID }?.server?.countryCode
                        putString("country", countryCode)
                    }, "vpn_conn_state")
                    MaxBrowserSettings.instance.vpnUsingStartTime = curTime
                }
                // Only Connected to NoConnection reports session length and speeds; leaving
                // Connected for NoNetwork or another state sends none of these.
                if (oldState is UiState.Connected && uiState is UiState.NoConnection) {
                    val duration =
                        curTime - MaxBrowserSettings.instance.vpnUsingStartTime
                    if (duration > 0) {
                        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                            putLong("durtaion", duration)
                        }, "vpn_conn_duration")
                    }
                    // Samples are divided by 1024. Speeds of 2048 and 4096 report max 4.0, min 2.0
                    // and avg 3.0, and flow is the last cumulative total divided the same way.
                    if (downloadSpeedList.isNotEmpty()) {
                        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                            putInt("class", 1)
                            putDouble("max", downloadSpeedList.max() / 1024.toDouble())
                            putDouble("min", downloadSpeedList.min() / 1024.toDouble())
                            putDouble("avg", downloadSpeedList.average() / 1024.toDouble())
                            putDouble("flow", accumulatedDownloadData / 1024.toDouble())
                        }, "vpn_conn_speed")
                    }
                    if (uploadSpeedList.isNotEmpty()) {
                        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                            putInt("class", 2)
                            putDouble("max", uploadSpeedList.max() / 1024.toDouble())
                            putDouble("min", uploadSpeedList.min() / 1024.toDouble())
                            putDouble("avg", uploadSpeedList.average() / 1024.toDouble())
                            putDouble("flow", accumulatedUploadData / 1024.toDouble())
                        }, "vpn_conn_speed")
                    }
                }
                // Only traffic snapshots from setVpnUsingState, whose flag is false, are sampled.
                // The Connected value from setVpnServiceStatus carries zeros and is skipped.
                // Totals are overwritten with the latest value, not summed.
                if (uiState is UiState.Connected) {
                    if (!uiState.isStateChanged) {
                        downloadSpeedList.add(uiState.downloadSpeed)
                        accumulatedDownloadData = uiState.downloadData
                        uploadSpeedList.add(uiState.uploadSpeed)
                        accumulatedUploadData = uiState.uploadData
                    }
                }
                // Any arrival at NoConnection clears the samples. This runs after the report block
                // above in the same coroutine, so a report still reads the full lists.
                if (uiState is UiState.NoConnection) {
                    uploadSpeedList.clear()
                    accumulatedUploadData = 0
                    downloadSpeedList.clear()
                    accumulatedDownloadData = 0
                }
            }
        }
    }

    val statusFlow = _statusFlow.asStateFlow()
    private val _requestPermission = LiveEvent<Unit>()
    val requestPermission = _requestPermission
    private val _showToast = LiveEvent<Int>()
    val showToast: LiveEvent<Int> = _showToast
    val progressDialog = MutableLiveData(false)
    /**
     * Posting true also starts a coroutine that blocks for ten seconds and then posts false. The
     * inner call passes false, so it starts no further timer, and a later false call does not
     * cancel a pending timer.
     */
    private fun setProgressDialogVisibility(visibility: Boolean) {
        progressDialog.postValue(visibility)
        if (visibility) {
            // Hides the dialog again after ten seconds at the latest
            launchDataLoad {
                Thread.sleep(10_000)
                setProgressDialogVisibility(false)
            }
        }
    }


    /**
     * Read once from remote config on first access; later config updates are not seen by this
     * instance.
     */
    val vpnSubsProductId: String by lazy {
        FirebaseRemoteConfig.getInstance().getString("vpn_subscribe_product_id")
    }

    /**
     * Counts connect attempts, so that a watchdog timer can tell whether a newer attempt has
     * started since it was launched.
     */
    @Volatile
    private var connectAttempt = 0

    /**
     * Starts only from NoConnection, so a second tap while connecting does nothing. A missing
     * server or port shows a toast and sends no report.
     */
    fun connect(context: Context) {
        if (_statusFlow.value != UiState.NoConnection) {
            return
        }
        if (selectedServer.value == null) {
            launchUI {
                _showToast.value = R.string.max_vpn_no_choose_server
            }
            return
        }
        if (selectedPort.value == null) {
            launchUI {
                _showToast.value = R.string.max_vpn_no_choose_port
            }
            return
        }

        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf("class" to "conning"), "vpn_conn_state")
        // Captured for the watchdog below; each call that passes the guards gets a new number.
        val attempt = ++connectAttempt
        launchDataLoad {
            changeUiState(UiState.GettingConf)
            val userID = MaxBrowserSettings.instance.userID
            // Server and port IDs come from settings, written by selectServer and selectPort, not
            // from the selected LiveData values.
            val serverID = MaxBrowserSettings.instance.vpnLastServerID.toString()
            val portID = MaxBrowserSettings.instance.vpnLastPortID.toString()
            var subsToken = "1234567890"
            // When a purchase exists for the remote-config product, its token goes into the
            // request.
            val p =
                InAppBillingManager.singleton.getProductPurchase(vpnSubsProductId)
            if (p != null) {
                subsToken = p.purchaseToken
                    ?: "1234567890"
            }
            val param = VpnConfParam(
                subscriptionToken = subsToken,
                userId = userID,
                serverId = serverID,
                portId = portID
            )
            // The fetch time is reported as class 1 before the null check, so failed fetches are
            // timed too.
            val startTime = System.currentTimeMillis()
            val vpnConf = resellersRepository.getVpnConf(param)
            val consumeTime = System.currentTimeMillis() - startTime
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                putInt("class", 1)
                putLong("duration", consumeTime)
            }, "vpn_conning_consum")
            if (vpnConf == null) {
                onConnectFailure("No config from Max server")
                return@launchDataLoad
            }
            val config = vpnConf.confContent
            val username = vpnConf.username
            val password = vpnConf.password
            // IDs are compared as strings here, and an unmatched ID gives an empty country code
            // for the library.
            val countryCode =
                servers.value?.firstOrNull { it.server.id.toString() == serverID }?.server?.countryCode
                    ?: ""
            // If the state moved away during the fetch, for example through disconnect or
            // onConnectFailure, this attempt stops before starting the tunnel.
            if (_statusFlow.value != UiState.GettingConf) {
                return@launchDataLoad
            }
            changeUiState(UiState.Connecting)
            // Gives up when the connection is still not established after a minute
            launchDataLoad {
                Thread.sleep(60_000)
                // Retry is listed, but setVpnServiceStatus never produces it. Example: attempt 1
                // starts at t=0, disconnect comes at t=10 and attempt 2 starts at t=20. At t=60
                // the first timer sees 1 against 2 and does nothing; only the second timer can
                // time out.
                if (attempt == connectAttempt && (_statusFlow.value == UiState.GettingConf || _statusFlow.value == UiState.Connecting || _statusFlow.value == UiState.Authorizing || _statusFlow.value == UiState.Retry)) {
                    (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
                        putString("class", "conn_fail")
                        putString("error_msg", "timeout")
                    }, "vpn_conn_state")
                    disconnect()
                    launchUI {
                        _showToast.value = R.string.max_vpn_connect_server_timeout
                    }
                }
            }
            // A failure to start is sent as a crash report and then handled like a config failure,
            // which returns the state to NoConnection.
            try {
                OpenVpnApi.startVpn(
                    context,
                    config,
                    countryCode,
                    username,
                    password,
                    MaxVpnService::class.java
                )
            } catch (e: Exception) {
                if (ReportManager.singleton == null) {
                    throw IllegalAccessException("please init ReportManager")
                }
                ReportManager.reportCrash(e)
                onConnectFailure(e.message.toString())
            }
        }
    }

    /**
     * Stops the service and then the process. If either call throws, the state stays as it is and
     * no toast is shown. connectAttempt is not changed, so a pending watchdog can still fire.
     */
    fun disconnect() {
        launchUI {
            try {
                OpenVPNThread.mService.endVpnService()
                OpenVPNThread.mProcess.destroy()
                // An unpaid user stays on NoSubscription when checkState stops a running tunnel.
                if (_statusFlow.value != UiState.NoSubscription) changeUiState(UiState.NoConnection)
                _showToast.value = R.string.max_vpn_disconnected
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports the reason, returns to NoConnection and shows the config-failure toast, also when
     * the reason came from starting the tunnel.
     */
    fun onConnectFailure(reason: String) {
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf().apply {
            putString("class", "conn_fail")
            putString("error_msg", reason)
        }, "vpn_conn_state")
        changeUiState(UiState.NoConnection)
        launchUI {
            _showToast.value = R.string.max_vpn_get_conf_fail
        }
    }

    /**
     * Filled from Connected snapshots in changeUiState, read when Connected gives way to
     * NoConnection, and cleared on NoConnection.
     */
    var accumulatedDownloadData = 0L
    var accumulatedUploadData = 0L
    val downloadSpeedList = arrayListOf<Long>()
    val uploadSpeedList = arrayListOf<Long>()
    /**
     * Maps OpenVPN status names to UI states. Null, empty and unlisted names, and any name while
     * NoSubscription, leave the state as it is. Retry and Interrupt are never produced here.
     */
    fun setVpnServiceStatus(state: String?) {
        Log.e("VpnViewModel", "VpnServiceState: $state")
        launchUI {
            if (state.isNullOrEmpty() || _statusFlow.value == UiState.NoSubscription) {
                return@launchUI
            }
            val uiState = when (state) {
                "CONNECTED" -> UiState.Connected(isStateChanged = true)
                "DISCONNECTED" -> UiState.NoConnection
                "CONNECTRETRY" -> UiState.Connecting
                "WAIT" -> UiState.Connecting
                "AUTH" -> UiState.Authorizing
                "RECONNECTING" -> UiState.Connecting
                "RESOLVE" -> UiState.Connecting
                "VPN_GENERATE_CONFIG" -> UiState.Connecting
                "NONETWORK" -> UiState.NoNetwork
                else -> null
            }
            // changeUiState starts its own launchUI, so the new state is applied after this block
            // ends.
            uiState?.let { changeUiState(uiState = it) }
        }
    }

    /**
     * VpnService.prepare returns an intent while user consent is still needed. A non-null result
     * emits an event for the screen to ask for permission; null means consent is already given, so
     * connect runs directly.
     */
    fun checkPermissionToConnect(context: Context) {
        launchUI {
            val vpnIntent = VpnService.prepare(context)
            if (vpnIntent != null) {
                _requestPermission.value = Unit
            } else {
                connect(context)
            }
        }
    }

    fun checkState(context: Context, serviceStatus: String) {
        launchUI {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API level M, the legacy network-info type decides the result; only Wi-Fi,
            // mobile and Ethernet count as a network.
            val hasNetwork = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo?.run {
                    type == ConnectivityManager.TYPE_WIFI ||
                            type == ConnectivityManager.TYPE_MOBILE ||
                            type == ConnectivityManager.TYPE_ETHERNET
                } ?: false
            } else {
                // From API level M, an active network counts only if it has one of the listed
                // transports, VPN included.
                connectivityManager.activeNetwork?.let { network ->
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    networkCapabilities != null &&
                            (
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) ||
                                            networkCapabilities.hasTransport(
                                                NetworkCapabilities.TRANSPORT_VPN
                                            )
                                    )
                } ?: false
            }
            if (!hasNetwork) {
                changeUiState(VpnViewModel.UiState.NoNetwork)
                disconnect()
            } else {
                val hasValidSub = InAppBillingManager.singleton.hasAcknowledgedVpnPurchase()
                if (!hasValidSub) {
                    // While NoSubscription holds, setVpnServiceStatus ignores every status name,
                    // so service events cannot bring the screen out of this state.
                    changeUiState(VpnViewModel.UiState.NoSubscription)
                    disconnect()
                    return@launchUI
                }
                // Resets to NoConnection and then maps the current service status. For example,
                // "CONNECTED" ends in Connected with the flag true, which is not a step from
                // Authorizing, so no success report is sent.
                changeUiState(VpnViewModel.UiState.NoConnection)
                setVpnServiceStatus(serviceStatus)
            }
        }
    }

    /**
     * Loads servers, then ports, each with the same selection rule, and hides the progress dialog
     * after both.
     */
    fun getServersAndPorts() {
        launchDataLoad {
            setProgressDialogVisibility(true)
            val loadedServers = resellersRepository.getServers(true)
            if (loadedServers != null) {
                // The last item matching the saved ID wins, and position 0 is the default. With
                // IDs 7, 3 and 9 and a saved 3, position 1 is chosen; with a saved 5, position 0
                // is chosen.
                var selectedPosition = 0
                loadedServers.forEachIndexed { index, server ->
                    if (server.id == MaxBrowserSettings.instance.vpnLastServerID) {
                        selectedPosition = index
                    }
                }
                val result = loadedServers.mapIndexed { index, server ->
                    VpnServer(index == selectedPosition, server)
                }
                servers.postValue(result)
                // False only for an empty list. Otherwise selectServer also saves the chosen ID,
                // so a fallback to position 0 becomes the saved server.
                if (selectedPosition < result.size) {
                    selectServer(result[selectedPosition])
                }
            }
            // Ports load even when the server list came back null.
            val loadedPorts = resellersRepository.getPorts(true)
            if (loadedPorts != null) {
                var selectedPosition = 0
                loadedPorts.forEachIndexed { index, port ->
                    if (port.id == MaxBrowserSettings.instance.vpnLastPortID) {
                        selectedPosition = index
                    }
                }
                val result = loadedPorts.mapIndexed { index, port ->
                    VpnPort(index == selectedPosition, port)
                }
                ports.postValue(result)
                if (selectedPosition < result.size) {
                    selectPort(result[selectedPosition])
                }
            }
            setProgressDialogVisibility(false)
        }
    }

    /**
     * Posts the port and saves its ID for connect. The isSelected flags in the ports list stay as
     * they were.
     */
    fun selectPort(data: VpnPort) {
        launchDataLoad {
            selectedPort.postValue(data)
            MaxBrowserSettings.instance.vpnLastPortID = data.port.id
        }
    }

    /**
     * Posts the server and saves its ID, which connect and the success report read back.
     */
    fun selectServer(data: VpnServer) {
        launchDataLoad {
            selectedServer.postValue(data)
            MaxBrowserSettings.instance.vpnLastServerID = data.server.id
        }
    }

    /**
     * Ignored unless the state is already Connected, so counters that arrive early or late are
     * dropped. The snapshot carries the flag false, so changeUiState samples its speeds and
     * totals.
     */
    fun setVpnUsingState(
        downloadDetailDisplayString: String,
        uploadDetailDisplayString: String,
        downloadData: Long,
        uploadData: Long,
        downloadSpeed: Long,
        uploadSpeed: Long
    ) {
        launchUI {
            if (_statusFlow.value !is UiState.Connected) {
                return@launchUI
            }
            changeUiState(
                UiState.Connected(
                    isStateChanged = false,
                    downloadDetailDisplayString = downloadDetailDisplayString,
                    uploadDetailDisplayString = uploadDetailDisplayString,
                    downloadData = downloadData,
                    uploadData = uploadData,
                    downloadSpeed = downloadSpeed,
                    uploadSpeed = uploadSpeed
                )
            )
        }
    }

    /**
     * Object states compare by identity; only Connected carries data and compares by its fields.
     */
    sealed class UiState {
        object NoNetwork : UiState()
        object NoSubscription : UiState()
        object NoConnection : UiState()
        object GettingConf : UiState()
        object Connecting : UiState()
        object Authorizing : UiState()
        object Retry : UiState()
        object Interrupt : UiState()
        /**
         * isStateChanged is true when the value comes from a service status name and false for a
         * traffic snapshot; only false snapshots are sampled for reports.
         */
        data class Connected(
            val isStateChanged: Boolean,
            val downloadDetailDisplayString: String = "",
            val uploadDetailDisplayString: String = "",
            val downloadData: Long = 0L,
            val uploadData: Long = 0L,
            val downloadSpeed: Long = 0L,
            val uploadSpeed: Long = 0L
        ) : UiState()
    }

    companion object {
        /**
         * A VpnConfData built once from inline OpenVPN client text, followed by a username and a
         * password passed in that order.
         */
        val vpnConf = VpnConfData(
            """
                client
                dev tun
                remote us-mia.vpn.example 123 udp
                auth-user-pass
                auth-nocache
                nobind
                auth SHA256
                cipher AES-256-GCM
                tls-client
                tls-cipher TLS-ECDHE-ECDSA-WITH-AES-256-GCM-SHA384
                remote-cert-eku "TLS Web Server Authentication"
                persist-key
                persist-tun
                compress lz4-v2
                
                <tls-crypt>
                #
                # 2048 bit OpenVPN static key
                #
                -----BEGIN OpenVPN Static key V1-----
                YOUR_OPENVPN_STATIC_KEY
                -----END OpenVPN Static key V1-----
                </tls-crypt>
                
                <ca>
                -----BEGIN CERTIFICATE-----
                MIIB6TCCAW+gAwIBAgIJAO7HEvJxfUUCMAoGCCqGSM49BAMCMBcxFTATBgNVBAMM
                DDMyMWludGVyLm5ldDAeFw0xOTA1MjExMzI3NDlaFw0yOTA1MTgxMzI3NDlaMBcx
                FTATBgNVBAMMDDMyMWludGVyLm5ldDB2MBAGByqGSM49AgEGBSuBBAAiA2IABGja
                TAidcTxY9ud7w3Jr1y6BSS7trkeu3kZqDg/TDCxE4k0Ay6AXVkooORyidfco+SGx
                zR8oxcit7JGjCf5+JCufjKjl3s/yULt7gYfQnfBYN4ULcr1gpKCZQMIlORnvHaOB
                hjCBgzAdBgNVHQ4EFgQUThoKRpgMcQwcQwlfjfzf5vE2mOUwRwYDVR0jBEAwPoAU
                ThoKRpgMcQwcQwlfjfzf5vE2mOWhG6QZMBcxFTATBgNVBAMMDDMyMWludGVyLm5l
                dIIJAO7HEvJxfUUCMAwGA1UdEwQFMAMBAf8wCwYDVR0PBAQDAgEGMAoGCCqGSM49
                BAMCA2gAMGUCMCL6jOfO1j5lC6q0DN5Z8Aw0GQ5SAFlmlvyAkk1/dGSgA1gzV5/T
                4c53qemB1vz4SQIxAN7onHBiSvGwnCePjDSoonHA9CUlWUX9hurwIdFFqLWyRQHn
                Nqxoy1tXLIfKApc8CQ==
                -----END CERTIFICATE-----
                </ca>
            """.trimIndent(), "YOUR_VPN_USERNAME","YOUR_VPN_PASSWORD"
        )
    }
}
