package com.elneren.browser.core.data.local.entities

/**
 * The fields read from a Play purchase's original JSON.
 */
data class BillingPurchaseEntity(
    val orderId: String?,
    val packageName: String?,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String?,
    val autoRenewing: Boolean,
    val acknowledged: Boolean,
)
