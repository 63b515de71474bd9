/*
 * Holds the VPN subscription screen's state: the product id from remote config, the subscription
 * status and the plans the store offers. updateSubscriptionPlans reads the cached product details
 * from the billing manager. It splits the first product's offers into base plans (no offer id) and
 * promotion plans, and publishes them as one-shot events. setSelectedPlanPosition records the
 * chosen base plan, and vpnSubscribe then launches the billing flow for it, so plans must be
 * loaded and a position set before a purchase can start. refreshStatus looks up the existing
 * purchase and hands it to PurchaseStatusUpdate, which writes the shared status flow.
 */
package com.elneren.browser.core.feature.vpn

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.launchBillingFlow
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hadilq.liveevent.LiveEvent
import com.elneren.browser.core.InAppBillingManager
import com.elneren.browser.core.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SubscribeVpnViewModel: BaseViewModel() {

    /**
     * Read once on first use, so a remote config value fetched later is not seen by this instance.
     */
    val vpnSubsProductId: String by lazy {
        FirebaseRemoteConfig.getInstance().getString("vpn_subscribe_product_id")
    }

    sealed class State {
        object NotSubscribe: State()
        object Subscribed: State()
    }
    /**
     * Internal so PurchaseStatusUpdate can write it; stays NotSubscribe until a purchase is found.
     */
    internal val _statusFlow = MutableStateFlow<State>(State.NotSubscribe)
    val statusFlow = _statusFlow.asStateFlow()

    private val _productDetails = LiveEvent<ProductDetails?>()
    val productDetails: LiveEvent<ProductDetails?> get() = _productDetails

    private val _subsBasePlans = LiveEvent<List<ProductDetails.SubscriptionOfferDetails>?>()
    val subsBasePlans: LiveEvent<List<ProductDetails.SubscriptionOfferDetails>?> get() = _subsBasePlans

    private val _subsPromotionPlans = LiveEvent<List<ProductDetails.SubscriptionOfferDetails>?>()
    val subsPromotionPlans: LiveEvent<List<ProductDetails.SubscriptionOfferDetails>?> get() = _subsPromotionPlans

    private val _selectedPlanPosition = LiveEvent<Int?>()
    val selectedPlanPosition: LiveEvent<Int?> get() = _selectedPlanPosition

    val progressDialog = MutableLiveData(false)

    private var hasRequestedProductReload = false

    fun setSelectedPlanPosition(position: Int) {
        val basePlans = _subsBasePlans.value
        // Rejects positions outside the loaded base plans, and every position while no plans are
        // loaded.
        if (position < 0 || basePlans == null || position >= basePlans.size) {
            Log.e("SubscribeVpnViewModel", "illegal position problem")
            return
        }
        launchUI {
            _selectedPlanPosition.value = position
        }
    }

    fun updateSubscriptionPlans() {
        launchUI {
            // The progress flag is cleared after ten seconds even if no plans arrive, or sooner
            // when they are published below.
            progressDialog.postValue(true)
            launchDataLoad {
                withContext(Dispatchers.IO) {
                    // Hide the progress dialog again after 10 seconds
                    Thread.sleep(10000L)
                    progressDialog.postValue(false)
                }
            }
        }
        // When the map has no entry for the product id, only the progress flag changes.
        InAppBillingManager.singleton.productDetailsMap[vpnSubsProductId]?.also { list ->
            if (list.isEmpty()) {
                Log.e("SubscribeVpnViewModel", "updateSubscriptionPlans, no product details, reload product details")
                // This requests one reload and returns; plans are applied only when this method is
                // called again. A store that still has no details must not be asked again and again.
                if (!hasRequestedProductReload) {
                    hasRequestedProductReload = true
                    InAppBillingManager.singleton.queryAllSubsProduct()
                }
                return
            }
            Log.e("SubscribeVpnViewModel", "updateSubscriptionPlans, list= $list")
            // Only the first product details entry is used; any others are ignored.
            val productDetails = list.first()
            val basePlans = ArrayList<ProductDetails.SubscriptionOfferDetails>()
            val promotionPlans =ArrayList<ProductDetails.SubscriptionOfferDetails>()
            productDetails.subscriptionOfferDetails?.forEach {
                if (it.offerId == null) {
                    basePlans.add(it)
                } else {
                    promotionPlans.add(it)
                }
            }
            launchUI {
                progressDialog.postValue(false)
                _productDetails.value = productDetails
                // Sorted by the first pricing phase's price. For example, plans at 9990000 and
                // 4990000 micros come out as 4990000 then 9990000, so position 0 is the cheapest.
                _subsBasePlans.value = basePlans.sortedBy { it.pricingPhases.pricingPhaseList.first().priceAmountMicros }
                _subsPromotionPlans.value = promotionPlans
            }
        }
    }

    /**
     * Buys the selected base plan, through its promotion offer when it has one (the offer the
     * free-trial label speaks of). The result comes back through the billing purchase update.
     */
    fun vpnSubscribe(activity: Activity) {
        val productDetails = _productDetails.value ?: return
        val basePlan = _subsBasePlans.value?.getOrNull(_selectedPlanPosition.value ?: return) ?: return
        // Uses the base plan's own offer token when no promotion shares its base plan id.
        val offer = _subsPromotionPlans.value?.firstOrNull { it.basePlanId == basePlan.basePlanId } ?: basePlan
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offer.offerToken)
                    .build()
            )
        ).build()
        // When the billing client is null, no flow starts and nothing is reported.
        InAppBillingManager.singleton.billingClient?.launchBillingFlow(activity, params)
    }

    fun refreshStatus() {
        launchUI {
            // Leaves the status unchanged when no purchase is found for the product id.
            val purchase = InAppBillingManager.singleton.getProductPurchase(vpnSubsProductId) ?: return@launchUI
            PurchaseStatusUpdate(purchase, this@SubscribeVpnViewModel)()
        }
    }
}
