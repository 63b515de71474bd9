// Stands in for Google Play Billing (com.android.billingclient:billing): there is no Play Store
// here, so the client connects, finds no products and no purchases, and the app answers unpaid.
// Only a test's own call (BillingClient.testProducts, testPurchases) may give it a product or a purchase.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    companion object {
        /** Purchases the stand-in store holds: empty unless a test adds one. */
        @JvmField
        val testPurchases = mutableListOf<Purchase>()

        /** Products the stand-in store offers: empty unless a test adds one. */
        @JvmField
        val testProducts = mutableListOf<ProductDetails>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var ready = false

    fun isReady() = ready

    fun startConnection(listener: BillingClientStateListener) {
        // Always reports OK on a later turn of the main thread; the real Play Billing client can
        // finish setup with error codes.
        handler.post {
            ready = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun endConnection() {
        ready = false
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Ignores params.productType and calls the listener at once on the calling thread, unlike
        // Play Billing, which answers later with only purchases of the requested type.
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), testPurchases.toList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ids = params.productList.map { it.productId }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), testProducts.filter { it.productId in ids })
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = testPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        purchase?.acknowledge()
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_UNAVAILABLE)
        )
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
