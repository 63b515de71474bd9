// Stands in for Google Play Billing's Purchase, ProductDetails and the billing-ktx suspend call.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)
    private var acknowledged = json.optBoolean("acknowledged", false)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }
    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))
    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")
    val isAcknowledged: Boolean get() = acknowledged
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    // The JSON's purchaseState is 0 for purchased and 4 for pending, as the Play Store writes it.
    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 0)) {
            0 -> PurchaseState.PURCHASED
            4 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    /**
     * The public Purchase has no such method and does not change once built; here this call flips
     * isAcknowledged, which otherwise comes from the JSON's acknowledged flag, false when absent.
     */
    internal fun acknowledge() {
        acknowledged = true
    }

    override fun toString() = "Purchase. Json: $originalJson"
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { continuation ->
        acknowledgePurchase(params) { continuation.resume(it) }
    }
