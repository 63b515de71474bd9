/*
 * Shows subscription offer details as selectable plan rows. onCreateViewHolder inflates the plan
 * item layout into a SubscriptionPlanViewHolder that carries the selection callback.
 * onBindViewHolder fills that row's price, currency code and a readable billing period from the
 * offer's first pricing phase. Tapping a row passes its adapter position to the callback supplied
 * with the SubscribeVpnActivity that owns the adapter.
 */
package com.elneren.browser.core.feature.vpn

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.billingclient.api.ProductDetails
import com.elneren.browser.core.R
import com.elneren.browser.core.base.list.BaseListAdapter
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemSubscriptionPlanBinding
import com.elneren.browser.core.widget.list.EmptyViewHolder

class SubscriptionPlanAdapter(lifecycleOwner: SubscribeVpnActivity, private val selectCallback: (adapterPosition: Int) -> Unit) : BaseListAdapter<ProductDetails.SubscriptionOfferDetails>(lifecycleOwner) {
    /**
     * Every row reports type 0, so each row gets a plan view holder; the EmptyViewHolder branch
     * below handles any other type.
     */
    override fun getItemViewType(adapterPosition: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val viewHolder = when (viewType) {
            0 -> {
                val binding = MaxItemSubscriptionPlanBinding.bind(
                    layoutInflater.inflate(
                        R.layout.max_item_subscription_plan,
                        viewGroup,
                        false
                    )
                )
                SubscriptionPlanViewHolder(binding, selectCallback)
            }
            else -> {
                val context = viewGroup.context
                EmptyViewHolder(context)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        baseHolder: BaseViewHolder,
        adapterPosition: Int
    ) {
        if (baseHolder is SubscriptionPlanViewHolder) {
            // Only the first pricing phase is shown; if the list is empty, the three text views
            // keep whatever text they already had.
            val item = getItem(adapterPosition) as ProductDetails.SubscriptionOfferDetails
            baseHolder.binding.run {
                item.pricingPhases.pricingPhaseList.firstOrNull()?.let { pricingPhase ->
                    tvPricing.text = pricingPhase.formattedPrice
                    tvCurrencyCode.text = pricingPhase.priceCurrencyCode
                    // Billing period is in the form "P<count><unit>", e.g. "P1M"
                    tvPeriod.text = pricingPhase.billingPeriod.let { period ->
                        val p = if(period.length == 3) {
                            // Only a single digit count is read, so "P12M" (length 4) falls
                            // through to "period missing".
                            val length = period[1].digitToInt()

                            val unit = when(period[2]) {
                                'W' -> "week"
                                'M' -> "month"
                                'Y' -> "year"
                                else -> ""
                            }
                            // Worked example: "P3M" gives count 3 and unit "month", so "/ per 3
                            // months"; "P1Y" gives "/ per year".
                            if(length == 1) "/ per $unit" else if(length > 1) "/ per ${length} ${unit}s" else "period missing"
                        } else {
                            "period missing"
                        }
                        p
                    }
                }

                // The listener reports the position this row had when it was bound.
                clSubsPlan.setOnClickListener {
                    baseHolder.selectCallback(adapterPosition)
                }
            }
        }
    }
}
