/*
 * Shows a VPN subscription screen made of an intro banner carousel, a list of base plans to pick
 * from and a subscribe button that passes the purchase to SubscribeVpnViewModel. The activity
 * observes the view model's plans, selected position, progress flag and status flow. It turns the
 * billing manager's purchase and product updates into status and plan refresh calls on that view
 * model. When the status flow reports Subscribed, it reports success events built from the
 * selected plan's first pricing phase, shows a toast and closes. On create it also starts an
 * initial status refresh and plan load, then reports that the screen was shown.
 */
package com.elneren.browser.core.feature.vpn

import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elneren.browser.core.InAppBillingManager
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivitySubscribeVpnBinding
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.feature.progress.ProgressDialogFragment
import com.elneren.browser.core.widget.list.MarginItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class SubscribeVpnActivity : BaseActivity() {

    private val subscribeVpnViewModel: SubscribeVpnViewModel by viewModel()

    /**
     * A tap only forwards the position to the view model; the highlight is applied later by the
     * selectedPlanPosition observer, not by the adapter.
     */
    private val subscriptionPlanAdapter by lazy {
        SubscriptionPlanAdapter(this) { position ->
            subscribeVpnViewModel.setSelectedPlanPosition(position)
        }
    }

    private lateinit var binding: MaxActivitySubscribeVpnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MaxActivitySubscribeVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bSubscribeBanner.apply {
            addBannerLifecycleObserver(this@SubscribeVpnActivity)
            setAdapter(
                SubscriptionBannerPagerAdapter(
                    buildList {
                        // The loop with when adds the three intro items in a fixed order, so the
                        // carousel always shows pages 1, 2 and 3 in sequence.
                        for (i in 1..3) {
                            when (i) {
                                1 -> add(
                                    VpnBannerItem(
                                        R.drawable.max_img_vpn_introduction_1,
                                        R.string.max_vpn_subscribe_introduction_title_1,
                                        R.string.max_vpn_subscribe_introduction_description_1
                                    )
                                )

                                2 -> add(
                                    VpnBannerItem(
                                        R.drawable.max_img_vpn_introduction_2,
                                        R.string.max_vpn_subscribe_introduction_title_2,
                                        R.string.max_vpn_subscribe_introduction_description_2
                                    )
                                )

                                3 -> add(
                                    VpnBannerItem(
                                        R.drawable.max_img_vpn_introduction_3,
                                        R.string.max_vpn_subscribe_introduction_title_3,
                                        R.string.max_vpn_subscribe_introduction_description_3
                                    )
                                )
                            }
                        }
                    }
                ), true
            )
        }
        binding.rvSubscriptionPlan.apply {
            // Converts 8 dp to pixels using the system display density; for example, a density of
            // 2.75 gives 8 × 2.75 = 22 px of margin.
            val margin = (8 * Resources.getSystem().displayMetrics.density).toInt()
            addItemDecoration(MarginItemDecoration(margin))
            itemAnimator = null
            adapter = subscriptionPlanAdapter
        }
        binding.ibClose.setOnClickListener {
            finish()
        }
        binding.bSubscribe.setOnClickListener {
            // Purchase handling, including the progress flag and the status change, happens in the
            // view model; the result arrives through statusFlow below.
            subscribeVpnViewModel.vpnSubscribe(this)
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // start, so the reporting and finish below never run while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscribeVpnViewModel.statusFlow.collect {
                    when (it) {
                        is SubscribeVpnViewModel.State.NotSubscribe -> {

                        }

                        is SubscribeVpnViewModel.State.Subscribed -> {
                            // The reported plan is the first pricing phase of the base plan at the
                            // selected position; it stays null if either LiveData has no value
                            // yet.
                            val basePlans = subscribeVpnViewModel.subsBasePlans.value
                            val selectedPosition = subscribeVpnViewModel.selectedPlanPosition.value
                            val selectedPlanPhase =
                                if (basePlans != null && selectedPosition != null)
                                    basePlans[selectedPosition].pricingPhases.pricingPhaseList.first()
                                else null
                            //根据周期也上报订酋成功
                            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                                .report(Bundle().apply {
                                    // The "level" parameter carries the phase's billing period, or
                                    // null when no plan phase could be resolved.
                                    putString(
                                        "level",
                                        selectedPlanPhase?.billingPeriod
                                    )
                                }, "vpn_subscribe_success")
                            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                                .reportAppsFlyer(
                                    "af_vpn_subscription",
                                    HashMap<String, Any>().apply {
                                        // This is the "success" step of the same funnel whose
                                        // "show" step is reported at the end of onCreate.
                                        put(
                                            "af_vpn_subscribefunnels",
                                            "success"
                                        )
                                    }
                                )
                            // The revenue event needs a price, period and currency, so it is sent
                            // only when a selected phase was found.
                            if (selectedPlanPhase != null) {
                                //Pay 订阅用户计算
                                val revenueParams = HashMap<String, Any>().apply {
                                    put(
                                        "af_revenue",
                                        selectedPlanPhase.priceAmountMicros.toFloat() / 1000000f
                                    )
                                    // Maps the ISO 8601 period to a short code: P1M gives M, P3M
                                    // gives Q and P1Y gives Y; any other period, such as P1W, is
                                    // passed on unchanged.
                                    put("af_subscription_duration", when (selectedPlanPhase.billingPeriod) {
                                        "P1M" -> "M"
                                        "P3M" -> "Q"
                                        "P1Y" -> "Y"
                                        else -> selectedPlanPhase.billingPeriod
                                    })
                                    put("af_currency", selectedPlanPhase.priceCurrencyCode)
                                }
                                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                                    .reportAppsFlyer(
                                        "af_vpnsubscription",
                                        revenueParams
                                    )
                            }
                            Toast.makeText(
                                this@SubscribeVpnActivity,
                                getString(R.string.max_vpn_subscribe_success),
                                Toast.LENGTH_LONG
                            ).show()
                            // The screen closes right after a successful subscription, so it
                            // reacts to only one Subscribed state per visit.
                            finish()
                        }
                    }
                }
            }
        }

        subscribeVpnViewModel.subsBasePlans.observe(this) { list ->
            subscriptionPlanAdapter.submitList(list)
            // The first plan is selected only when nothing is selected yet. A selection already
            // held by the view model is kept when the plans update; for example, a first load of
            // three plans selects position 0.
            if (!list.isNullOrEmpty() && subscribeVpnViewModel.selectedPlanPosition.value == null) {
                subscribeVpnViewModel.setSelectedPlanPosition(0)
            }
        }
        // Runs on every selection change and uses the plans currently held by the view model, so a
        // selection made before the plans arrive has no effect on the views.
        subscribeVpnViewModel.selectedPlanPosition.observe(this) { position ->
            val basePlans = subscribeVpnViewModel.subsBasePlans.value
            val promotionPlans = subscribeVpnViewModel.subsPromotionPlans.value
            basePlans?.let {
                if (it.isEmpty()) return@let
                it.forEachIndexed { index, subscriptionOfferDetails ->
                    val viewHolder =
                        binding.rvSubscriptionPlan.findViewHolderForAdapterPosition(index)
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, so only visible rows get their selected state toggled here.
                    if (viewHolder is SubscriptionPlanViewHolder) {
                        // Exactly one row matches the selected index; a null position leaves every
                        // visible row unselected.
                        viewHolder.binding.clSubsPlan.isSelected = index == position
                    }
                    // For the selected base plan, the promotion with the same basePlanId decides
                    // whether the button shows the free-trial label.
                    if (index == position && promotionPlans != null) {
                        val promotionOffer = promotionPlans.firstOrNull { offer ->
                            offer.basePlanId == subscriptionOfferDetails.basePlanId
                        }
                        promotionOffer?.offerId?.also { token ->
                            if (token.contains("free-trial", ignoreCase = true))
                                binding.bSubscribe.setText(R.string.max_vpn_subscribe_dialog_confirm_button_free_trial)
                        }
                    }
                }
            }
        }
        subscribeVpnViewModel.progressDialog.observe(this) {
            if (it) {
                // The stored fragment reference stops a second progress dialog from being added
                // while one is already showing.
                if (progressDialog == null) {
                    val fragment = ProgressDialogFragment()
                    supportFragmentManager.beginTransaction(fragment)
                    progressDialog = fragment
                }
            } else {
                progressDialog?.let { fragment ->
                    if (!fragment.isDismissed) {
                        fragment.dismiss()
                        // The reference is cleared after dismissal so that the next true value
                        // creates a new dialog.
                        progressDialog = null
                    }
                }
            }
        }

        InAppBillingManager.singleton.apply {
            // The observers are bound to this activity's lifecycle; a purchase event re-reads the
            // subscription status, which can lead to the Subscribed branch above.
            purchaseUpdate.observe(this@SubscribeVpnActivity) {
                subscribeVpnViewModel.refreshStatus()
            }
            productUpdate.observe(this@SubscribeVpnActivity) {
                subscribeVpnViewModel.updateSubscriptionPlans()
            }
        }

        // The initial calls load the status and plans at once instead of waiting for the first
        // billing event.
        subscribeVpnViewModel.refreshStatus()

        subscribeVpnViewModel.updateSubscriptionPlans()
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .report("vpn_subscribe_show")
        //Pay 订阅漏斗到弹窗展示
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .reportAppsFlyer(
                "af_vpn_subscription",
                HashMap<String, Any>().apply {
                    put(
                        "af_vpn_subscribefunnels",
                        "show"
                    )
                }
            )
    }

    /**
     * This name identifies the screen to BaseActivity.
     */
    override val pageName: String
        get() = "subscribe_vpn"
}
