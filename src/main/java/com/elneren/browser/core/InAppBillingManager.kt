/*
 * Connects to Google Play Billing through one shared instance. It records which subscriptions the
 * account owns and acknowledges any that are not yet acknowledged. It also loads product details
 * for subscription ids read from Firebase Remote Config as JSON arrays. A successful setup starts
 * two paths: a purchases query whose results handlePurchases writes into purchaseMap and
 * ackPurchaseMap on an IO coroutine, and queryAllSubsProduct, which fills productDetailsMap and
 * posts productUpdate. onPurchasesUpdated runs handlePurchases again and sets initCallback so that
 * purchaseUpdate fires on the main thread. billingClient must be assigned before startConnection,
 * since every billing call goes through a safe call.
 */
package com.elneren.browser.core

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.data.local.entities.BillingPurchaseEntity
import com.elneren.browser.core.ext.isPurchased

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InAppBillingManager : PurchasesUpdatedListener {

    companion object {
        /**
         * Every response code other than OK counts as failure here.
         */
        fun isOK(billingResult: BillingResult): Boolean {
            return billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }

        /**
         * Created eagerly with the companion, so all callers share these maps and flags.
         */
        val singleton = InAppBillingManager()

        // Reads a remote config value of the requested type.
        private inline fun <reified T : Any> getRemoteConfigValue(clazz: KClass<T>, key: String): T {
            // Each branch returns the type that clazz names, which is what makes the unchecked
            // cast hold. Int comes from getLong, so a value outside Int range wraps under toInt.
            // Any other class throws IllegalArgumentException.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            return when (clazz) {
                Int::class -> remoteConfig.getLong(key).toInt()
                Long::class -> remoteConfig.getLong(key)
                String::class -> remoteConfig.getString(key)
                Boolean::class -> remoteConfig.getBoolean(key)
                Float::class -> remoteConfig.getDouble(key).toFloat()
                Double::class -> remoteConfig.getDouble(key)
                else -> throw IllegalArgumentException("\u672a\u77e5\u7684\u9060\u7a0b\u914d\u7f6e type: ${T::class.java.name}")
            } as T
        }
    }

    /**
     * While null, startConnection and both queries do nothing, and handlePurchase returns false.
     */
    var billingClient: BillingClient? = null
    var initCallback: ((isSuccess: Boolean) -> Unit)? = null
    /**
     * Incremented on every startConnection call, including the first, and nothing shown resets it.
     * The disconnect handler retries only while it is at most 16.
     */
    var retryCount = 0
    /**
     * Becomes false only after a setup that returns OK. Until then, queryAllSubsProduct skips
     * every id.
     */
    var isInitializing = true

    /**
     * Keyed by the remote-config id queried. The value is the list returned for that
     * single-product query.
     */
    val productDetailsMap = HashMap<String, List<ProductDetails>>()
    /**
     * Keyed by the productId parsed from each purchase's JSON. It is cleared and rebuilt on every
     * successful handlePurchases.
     */
    val purchaseMap: HashMap<String, Purchase> = HashMap()
    /**
     * Never cleared, so an entry stays until a later purchase with the same product id overwrites
     * it.
     */
    val ackPurchaseMap: HashMap<String, Boolean> = HashMap()

    /**
     * Resolved once, on first access, and then cached, so later remote config fetches do not
     * change it. Any exception while parsing or casting yields an empty list, and then no products
     * are queried.
     */
    val subsProductIdList: List<String> by lazy {
        try {
            Gson().fromJson(
                getRemoteConfigValue(String::class, "subscribe_product_id_list"),
                ArrayList::class.java
            ) as ArrayList<String>
        } catch (_: Exception) {
            ArrayList()
        }
    }

    /**
     * Parsed the same way as subsProductIdList. Only hasAcknowledgedVpnPurchase reads it.
     */
    val availableVpnProductIdList: List<String> by lazy {
        try {
            Gson().fromJson(
                getRemoteConfigValue(
                    String::class,
                    "available_vpn_subscribe_list"
                ),
                ArrayList::class.java
            ) as ArrayList<String>
        } catch (_: Exception) {
            ArrayList()
        }
    }

    /**
     * Carries no data. Observers re-read the maps when it fires.
     */
    private val _purchaseUpdate = LiveEvent<Unit>()
    val purchaseUpdate: LiveEvent<Unit>
        get() = _purchaseUpdate

    private val _productUpdate = LiveEvent<Unit>()
    val productUpdate: LiveEvent<Unit>
        get() = _productUpdate

    fun startConnection() {
        Log.e("InAppBillingManager", "startConnection")
        retryCount += 1
        val onStateListener = object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.e("InAppBillingManager", "onBillingServiceDisconnected ")
                if (retryCount <= 16) {
                    startConnection()
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.e(
                    "InAppBillingManager",
                    "onBillingSetupFinished ${isOK(billingResult)}"
                )
                if (isOK(billingResult)) {
                    isInitializing = false
                    Log.e("InAppBillingManager", "queryPurchasesAsync")
                    billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ) { billingResult, purchases ->
                        CoroutineScope(Dispatchers.IO).launch {
                            handlePurchases(billingResult, purchases)
                        }
                    }
                    queryAllSubsProduct()
                }
            }
        }
        billingClient?.startConnection(onStateListener)
    }

    fun queryAllSubsProduct() {
        Log.e("InAppBillingManager", "queryAllSubsProduct, subsProductIdList $subsProductIdList")
        // Sends one query per id. Each successful callback stores its own entry and posts
        // productUpdate, so observers may be notified once per id.
        subsProductIdList.forEach { id ->
            if(isInitializing) {
                return@forEach
            }
            Log.e("InAppBillingManager", "querySubscribeProductDetails, id: $id")
            val queryParams = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()

            billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
                if (isOK(billingResult)) {
                    // A failed query leaves any earlier entry for that id unchanged.
                    productDetailsMap[id] = productDetailsList
                    // Uses postValue because the billing callback may run off the main thread.
                    _productUpdate.postValue(Unit)
                    Log.e("InAppBillingManager", "querySubscribeProductDetails, product details: $productDetailsList")
                }
            }
        }
    }

    /**
     * Returns true if the purchase is already acknowledged, or if acknowledging it now returns OK.
     * Returns false when isPurchased is false, when the client is null, or when the
     * acknowledgement fails.
     */
    private suspend fun handlePurchase(purchase: Purchase): Boolean {
        Log.e("InAppBillingManager", "handlePurchase ")
        val client = billingClient ?: return false
        if (purchase.isPurchased) {
            if (!purchase.isAcknowledged) {
                val param = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val billingResult = withContext(Dispatchers.IO) {
                    // The billing KTX suspend extension, which waits for the acknowledgement
                    // result.
                    client.acknowledgePurchase(param)
                }
                return isOK(billingResult)
            }
            return true
        }
        return false
    }

    /**
     * Processes purchases one at a time. Only an OK result with a non-null list replaces
     * purchaseMap. In every case, initCallback runs once with true and is then cleared.
     */
    private suspend fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e("InAppBillingManager", "handlePurchases ${isOK(billingResult)} $purchases")
        if (isOK(billingResult) && purchases != null) {
            purchaseMap.clear()
            purchases.forEach {
                Log.e("InAppBillingManager", "purchase id: ${it.orderId} isPurchased ${it.isPurchased} isAcknowledged ${it.isAcknowledged} isAutoRenewing ${it.isAutoRenewing}")
                // A parse failure skips storing this purchase, but acknowledgement is still
                // attempted.
                val purchaseEntity = try {
                    Gson().fromJson(it.originalJson, BillingPurchaseEntity::class.java)
                } catch (_: Exception) {
                    null
                }

                val ackPurchaseResult = withContext(Dispatchers.IO) {
                    handlePurchase(it)
                }
                Log.e("InAppBillingManager", "ackPurchaseResult: ${ackPurchaseResult}")
                if(purchaseEntity != null) {
                    // Two purchases with the same product id leave only the later one stored.
                    purchaseMap[purchaseEntity.productId] = it
                    ackPurchaseMap[purchaseEntity.productId] = ackPurchaseResult
                }
            }
        }
        initCallback?.invoke(true)
        initCallback = null
    }

    /**
     * The key is a productDetailsMap key. For example, if key "a" holds details whose productId is
     * "a", this returns purchaseMap["a"]. Returns null if details have not loaded yet or no
     * matching purchase exists.
     */
    fun getProductPurchase(productId: String): Purchase? {
        productDetailsMap[productId]?.map {
            it.productId
        }?.forEach {
            if (purchaseMap.containsKey(it)) {
                return purchaseMap[it]
            }
        }
        return null
    }

    /**
     * Ids missing from ackPurchaseMap count as false, so an empty VPN list gives false.
     */
    fun hasAcknowledgedVpnPurchase(): Boolean {
        return availableVpnProductIdList.any {
            ackPurchaseMap[it] == true
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.e(
            "InAppBillingManager",
            "onPurchasesUpdated ${isOK(billingResult)} $purchases"
        )
        // Replaces any pending callback. The LiveEvent value is set on Dispatchers.Main because
        // setting value requires the main thread.
        this.initCallback = { isSuccess ->
            CoroutineScope(Dispatchers.Main).launch {
                _purchaseUpdate.value = Unit
            }
        }
        // On OK with a non-null list, purchaseMap is rebuilt from only the purchases in this
        // update.
        CoroutineScope(Dispatchers.IO).launch {
            handlePurchases(billingResult, purchases)
        }
    }
}
