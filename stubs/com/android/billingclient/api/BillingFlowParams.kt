// Stands in for Google Play Billing's purchase flow (com.android.billingclient:billing): there is no
// Play Store here to show the purchase screen, so the flow answers BILLING_UNAVAILABLE and no
// purchase comes of it.
package com.android.billingclient.api

import android.app.Activity

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(
        val productDetails: ProductDetails?,
        val offerToken: String,
    ) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }
        fun build() = BillingFlowParams(productDetailsParamsList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun BillingClient.launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
    BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store on this device")
