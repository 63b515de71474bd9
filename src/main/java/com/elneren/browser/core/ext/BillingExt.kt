package com.elneren.browser.core.ext

import com.android.billingclient.api.Purchase

val Purchase.isPurchased: Boolean
    @JvmName("isPurchasedState") get() = purchaseState == Purchase.PurchaseState.PURCHASED

fun Purchase.isPurchased(): Boolean = purchaseState == Purchase.PurchaseState.PURCHASED
