/*
 * Holds a plan row's binding and the selection callback that SubscriptionPlanAdapter invokes when
 * the row is tapped.
 */
package com.elneren.browser.core.feature.vpn

import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemSubscriptionPlanBinding

open class SubscriptionPlanViewHolder(
    val binding: MaxItemSubscriptionPlanBinding,
    val selectCallback: (adapterPosition: Int) -> Unit
) : BaseViewHolder(binding.rootView)
