/*
 * Runs the VPN page, its subscription screen and the tunnel service against a local server object
 * and the billing library's test hooks. startServers points both API base URLs at that server and
 * reports Wi-Fi, and purchaseVpn feeds a purchase through InAppBillingManager. openVpn waits for a
 * server and port to appear. connectWithConsent and startTunnelService then walk through the
 * system VPN consent and start the tunnel service by hand, because Robolectric only records
 * service starts. tearDown clears the shared state: the billing maps, the OpenVPN statics and the
 * server.
 */
package com.elneren.browser.core.feature.vpn

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.elneren.browser.core.InAppBillingManager
import com.elneren.browser.core.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.feature.reportedEvents
import com.elneren.browser.core.feature.setRemoteConfig
import com.elneren.browser.core.feature.waitUntil
import com.google.gson.JsonParser
import com.vpnresellers.api.VpnStandInServer
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val context = RuntimeEnvironment.getApplication()
    private var server: VpnStandInServer? = null
    private lateinit var vpn: ActivityController<VpnActivity>
    /**
     * Null unless a test opens the subscription screen; vpn likewise stays uninitialized in tests
     * that never open the page.
     */
    private var subscription: ActivityController<SubscribeVpnActivity>? = null
    /**
     * This is a process-wide singleton, so tearDown must clear its maps before the next test.
     */
    private val billing = InAppBillingManager.singleton

    @After
    fun tearDown() {
        // Activities leave, so the billing singleton's observers go with them.
        if (::vpn.isInitialized) vpn.pause().stop().destroy()
        subscription?.pause()?.stop()?.destroy()
        server?.close()
        billing.purchaseMap.clear()
        billing.ackPurchaseMap.clear()
        billing.productDetailsMap.clear()
        // Resets the OpenVPN statics so no tunnel or process object carries over into the next
        // test.
        OpenVPNThread.mService = null
        OpenVPNThread.mProcess = null
        OpenVPNService.state = "NOPROCESS"
    }

    /** The reseller API and config feed on 127.0.0.1, with servers the test makes (DE black-listed). */
    private fun startServers(password: String = "secret") {
        // Server id 22 (DE) is black-listed, which leaves US and CA for the page.
        setRemoteConfig("vpn_server_black_list" to "[22]")
        server = VpnStandInServer(JsonParser.parseString("""{"token":"YOUR_API_TOKEN",
            "account":{"username":"tester","password":"$password"},
            "servers":[{"id":21,"name":"us-1","ip":"127.0.0.5","country_code":"US","city":"New York"},
                       {"id":22,"name":"de-1","ip":"127.0.0.6","country_code":"DE","city":"Berlin"},
                       {"id":23,"name":"ca-1","ip":"127.0.0.7","country_code":"CA","city":"Toronto"}],
            "ports":[{"id":5,"number":"1194","is_udp":true},{"id":6,"number":"443","is_udp":false}]}""").asJsonObject, 0)
        // Both the reseller API and the app's own API now resolve to the local server.
        System.setProperty("resellers.api.base_url", server!!.baseUrl())
        System.setProperty("max.api.base_url", server!!.baseUrl())
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** What Play reports after a purchase of the VPN subscription: only the test gives it. */
    private fun purchaseVpn(acknowledged: Boolean = true) {
        // Built with acknowledged set as requested. The same object is added to testPurchases and
        // delivered through onPurchasesUpdated with an OK result.
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"com.elneren.browser","productId":"max_vpn_subscription",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","autoRenewing":true,"acknowledged":$acknowledged}""", "")
        BillingClient.testPurchases.add(purchase)
        billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(purchase))
        // Returns only once the billing manager holds an acknowledged VPN purchase. With
        // acknowledged = false, that means the app must acknowledge the purchase first.
        waitUntil { billing.hasAcknowledgedVpnPurchase() }
    }

    private fun openVpn() {
        vpn = Robolectric.buildActivity(VpnActivity::class.java).setup()
        // Allows 30 s for the server list and port to arrive from the local server.
        waitUntil(30_000) { text(R.id.tv_server).isNotEmpty() && text(R.id.tv_port).isNotEmpty() }
    }

    private fun text(id: Int) = vpn.get().findViewById<TextView>(id).text.toString()

    /** Taps power and gives the system's VPN consent, which the app asks for first. */
    private fun connectWithConsent() {
        // A non-null prepare result makes VpnService.prepare ask for consent, so the power tap
        // starts the consent activity for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        vpn.get().findViewById<View>(R.id.v_power).performClick()
        waitUntil { shadowOf(vpn.get()).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(vpn.get()).nextStartedActivityForResult
        // Cleared before the result comes back, so prepare now reports that consent has been
        // given.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(vpn.get()).receiveResult(consent.intent, Activity.RESULT_OK, null)
    }

    /** The app's start of its tunnel service, among the others started (Firebase Analytics' own). */
    private fun tunnelStart() = shadowOf(vpn.get().application).allStartedServices
        .lastOrNull { it.component?.className == MaxVpnService::class.java.name }

    private fun startTunnelService() {
        waitUntil { tunnelStart() != null }
        // The test creates the service from the recorded intent and delivers it with flags 0 and
        // start id 1.
        Robolectric.buildService(MaxVpnService::class.java, tunnelStart()).create().startCommand(0, 1)
    }

    @Test
    fun unpaidUserGetsServersButConnectGoesToTheSubscription() {
        startServers()
        // The system already runs the app's VPN service, as for always-on VPN.
        Robolectric.buildService(MaxVpnService::class.java, Intent().putExtra(OpenVPNService.EXTRA_REMOTE, "127.0.0.5 1194 udp")
            .putExtra(OpenVPNService.EXTRA_USERNAME, "tester").putExtra(OpenVPNService.EXTRA_PASSWORD, "secret")).create().startCommand(0, 1)
        openVpn()
        // The already-running tunnel is expected to be brought down to DISCONNECTED once the page
        // finds no purchase.
        waitUntil { OpenVPNService.state == "DISCONNECTED" }
        waitUntil { true }
        assertEquals(VpnViewModel.UiState.NoSubscription, vpn.get().vpnViewModel.statusFlow.value)
        // Of US (id 21) and CA (id 23), CA - Toronto is preselected, and the port shows as 1194 -
        // UDP from port id 5.
        assertEquals("CA - Toronto", text(R.id.tv_server))
        assertEquals("1194 - UDP", text(R.id.tv_port))
        // The adapter lists CA before US and leaves out the black-listed DE.
        assertEquals(listOf("CA", "US"), vpn.get().serverAdapter.currentList.map { it.server.countryCode })
        assertEquals(View.VISIBLE, vpn.get().findViewById<View>(R.id.cl_upgrade).visibility)

        vpn.get().findViewById<View>(R.id.v_power).performClick()
        // Without a subscription, the power tap opens SubscribeVpnActivity and no tunnel service
        // is started.
        assertEquals(SubscribeVpnActivity::class.java.name, shadowOf(vpn.get()).nextStartedActivity.component?.className)
        assertNull(tunnelStart())
    }

    @Test
    fun paidUserConnectsThroughTheConfigFeedThenDisconnects() {
        startServers()
        purchaseVpn()
        openVpn()
        assertEquals(context.getString(R.string.max_vpn_tap_to_connect), text(R.id.tv_status))

        // The last choice is kept: the server picked in the popup is the one next time.
        vpn.get().findViewById<View>(R.id.v_server).performClick()
        // The popup list is measured and laid out by hand at 800 by 800 so that its rows exist and
        // can be clicked.
        val list = vpn.get().serverPopSpinner!!.contentView.findViewById<RecyclerView>(R.id.rv_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        // Row 1 is US - New York, server id 21, which is then stored as vpnLastServerID.
        list.getChildAt(1).findViewById<View>(R.id.v_item).performClick()
        waitUntil { text(R.id.tv_server) == "US - New York" }
        assertEquals(21, MaxBrowserSettings.instance.vpnLastServerID)

        connectWithConsent()
        startTunnelService()
        waitUntil { text(R.id.tv_status) == context.getString(R.string.max_vpn_tap_to_stop) }
        // The profile the feed built is for the chosen server and port.
        val notice = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("CONNECTED: 127.0.0.5 1194 udp", shadowOf(notice).contentText.toString())
        assertEquals(View.VISIBLE, vpn.get().findViewById<View>(R.id.cl_speed).visibility)

        // A local connectionState broadcast carries the speed figures, and the page shows the
        // display strings exactly as given.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("connectionState")
            .putExtra("downloadDetailDisplayString", "1.2 MB/s").putExtra("uploadDetailDisplayString", "0.3 MB/s")
            .putExtra("downloadSpeed", 1_200_000L).putExtra("uploadSpeed", 300_000L))
        waitUntil { text(R.id.tv_download_speed) == "1.2 MB/s" && text(R.id.tv_upload_speed) == "0.3 MB/s" }

        vpn.get().findViewById<View>(R.id.v_power).performClick()
        waitUntil { text(R.id.tv_status) == context.getString(R.string.max_vpn_tap_to_connect) }
        // Tapping power while connected stops the tunnel.
        assertEquals("DISCONNECTED", OpenVPNService.state)
        // The closing figures are reported from a background coroutine after the state changes.
        waitUntil { reportedEvents().containsAll(listOf("vpn_conn_click", "vpn_conn_state", "vpn_conn_duration", "vpn_conn_speed")) }
    }

    @Test
    fun tunnelThatIsNotUpWithinAMinuteIsDropped() {
        // The account is given an empty password, and the tunnel is then expected to stay at the
        // authorizing status.
        startServers(password = "")
        purchaseVpn()
        openVpn()
        connectWithConsent()
        startTunnelService()
        waitUntil { text(R.id.tv_status).startsWith(context.getString(R.string.max_vpn_authorizing)) }

        // Allows 65 s, which leaves room past the one-minute limit for the timeout toast.
        waitUntil(65_000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.max_vpn_connect_server_timeout) }
        waitUntil { text(R.id.tv_status) == context.getString(R.string.max_vpn_tap_to_connect) }
    }

    @Test
    fun subscriptionScreenOffersTheCheapestPlanFirstAndClosesOnPurchase() {
        setRemoteConfig("vpn_subscribe_product_id" to "max_vpn_subscription")
        // Builds one offer with a single pricing phase. Its token is the base and offer joined by
        // a dash, so the first plan below gives yearly-null.
        fun plan(base: String, offer: String?, price: String, micros: Long, period: String) =
            ProductDetails.SubscriptionOfferDetails(base, offer, "$base-$offer",
                ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, micros, "USD", period))))
        // The store has no products unless the test gives it one.
        BillingClient.testProducts += ProductDetails("max_vpn_subscription", "subs", "VPN", listOf(
            plan("yearly", null, "$29.99", 29_990_000, "P1Y"),
            plan("monthly", null, "$4.99", 4_990_000, "P1M"),
            plan("monthly", "free-trial-7d", "Free", 0, "P1W"),
        ))
        subscription = Robolectric.buildActivity(SubscribeVpnActivity::class.java).setup()
        val screen = subscription!!.get()
        val plans = screen.findViewById<RecyclerView>(R.id.rv_subscription_plan)
        // Three offers but two rows are expected: $4.99 monthly first and $29.99 yearly second.
        // The free-trial offer shows only in the button text.
        waitUntil { plans.childCount == 2 }
        assertEquals("$4.99", plans.getChildAt(0).findViewById<TextView>(R.id.tv_pricing).text.toString())
        assertEquals("/ per month", plans.getChildAt(0).findViewById<TextView>(R.id.tv_period).text.toString())
        assertEquals("$29.99", plans.getChildAt(1).findViewById<TextView>(R.id.tv_pricing).text.toString())
        waitUntil { screen.findViewById<TextView>(R.id.b_subscribe).text == screen.getString(R.string.max_vpn_subscribe_dialog_confirm_button_free_trial) }

        // No Play Store here: the purchase flow gives nothing, and the screen stays.
        screen.findViewById<View>(R.id.b_subscribe).performClick()
        waitUntil { true }
        assertFalse(screen.isFinishing)

        purchaseVpn(acknowledged = false)
        // The purchase arrives unacknowledged and the app acknowledges it. After that, the screen
        // closes with the success toast and events.
        assertTrue(BillingClient.testPurchases.single().isAcknowledged)
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.max_vpn_subscribe_success), ShadowToast.getTextOfLatestToast())
        assertTrue("vpn_subscribe_success" in reportedEvents())
        assertTrue(ShadowLog.getLogsForTag("ReportManager").any { it.msg.startsWith("AppsFlyer eventName = af_vpnsubscription") })
    }

    @Test
    fun entranceShowsWhenRemoteConfigEnablesItOrAfterAPurchase() {
        setRemoteConfig("vpn_entrance_enable" to false)
        // With the remote flag off, the entrance depends on the purchase alone. Clearing
        // ackPurchaseMap afterwards shows that the flag alone is also enough.
        assertFalse(isVpnEntranceEnabled())
        purchaseVpn()
        assertTrue(isVpnEntranceEnabled())
        billing.ackPurchaseMap.clear()
        setRemoteConfig("vpn_entrance_enable" to true)
        assertTrue(isVpnEntranceEnabled())
    }
}
