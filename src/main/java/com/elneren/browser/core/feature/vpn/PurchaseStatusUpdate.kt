/*
 * Turns one billing purchase into the VPN subscription status: Subscribed when it counts as
 * purchased, NotSubscribe otherwise, written straight into the view model's internal flow.
 */
package com.elneren.browser.core.feature.vpn

import com.android.billingclient.api.Purchase
import com.elneren.browser.core.ext.isPurchased

class PurchaseStatusUpdate(
    private val purchase: Purchase,
    private val model: SubscribeVpnViewModel,
) {
    operator fun invoke() {
        if (purchase.isPurchased()) {
            model._statusFlow.value = SubscribeVpnViewModel.State.Subscribed
        } else {
            model._statusFlow.value = SubscribeVpnViewModel.State.NotSubscribe
        }
    }
}
