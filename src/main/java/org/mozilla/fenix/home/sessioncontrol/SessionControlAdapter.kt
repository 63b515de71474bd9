/*
 * Feeds the home screen's RecyclerView from a list of AdapterItem values, each of which carries
 * its own view type, either a layout resource or a holder's LAYOUT_ID. onCreateViewHolder maps
 * that type to a holder, and onBindViewHolder casts the item to its matching subtype and hands its
 * data over. Most holders wrap a ComposeView and share the interactor and view lifecycle owner;
 * the rest inflate XML layouts. The Taboola row gets a classic unit at creation, with page id and
 * type read from Firebase Remote Config, and the unit is attached to the row's container at bind
 * time. The native ad row is loaded through the interactor, under a daily show cap whose count and
 * window start are kept in MaxAdSettings.
 */
package org.mozilla.fenix.home.sessioncontrol

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elneren.browser.R
import com.elneren.browser.core.data.local.sp.MaxAdSettings
import com.elneren.browser.core.getAdConfigs
import com.taboola.android.TBLClassicPage
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import com.taboola.android.utils.TBLOnClickHelper

import kotlin.reflect.KClass

import timber.log.Timber

import mozilla.components.feature.top.sites.TopSite

import org.mozilla.fenix.components.Components
import org.mozilla.fenix.databinding.HomeNativeAdItemBinding
import org.mozilla.fenix.databinding.HomeTaboolaWidgetBinding
import org.mozilla.fenix.home.BottomSpacerViewHolder
import org.mozilla.fenix.home.TopPlaceholderViewHolder
import org.mozilla.fenix.home.collections.CollectionInfo
import org.mozilla.fenix.home.collections.CollectionViewHolder
import org.mozilla.fenix.home.collections.TabInCollectionViewHolder
import org.mozilla.fenix.home.collections.TabInfo
import org.mozilla.fenix.home.homead.HomeNativeAdViewHolder
import org.mozilla.fenix.home.mydocuments.view.MyDocumentsHeaderViewHolder
import org.mozilla.fenix.home.mydocuments.view.MyDocumentsViewHolder
import org.mozilla.fenix.home.pocket.PocketCategoriesViewHolder
import org.mozilla.fenix.home.pocket.PocketRecommendationsHeaderViewHolder
import org.mozilla.fenix.home.pocket.PocketStoriesViewHolder
import org.mozilla.fenix.home.recentbookmarks.view.RecentBookmarksHeaderViewHolder
import org.mozilla.fenix.home.recentbookmarks.view.RecentBookmarksViewHolder
import org.mozilla.fenix.home.recentsyncedtabs.view.RecentSyncedTabViewHolder
import org.mozilla.fenix.home.recenttabs.view.RecentTabViewHolder
import org.mozilla.fenix.home.recenttabs.view.RecentTabsHeaderViewHolder
import org.mozilla.fenix.home.recentvisits.view.RecentVisitsHeaderViewHolder
import org.mozilla.fenix.home.recentvisits.view.RecentlyVisitedViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.CollectionHeaderViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.CustomizeHomeButtonViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.NoCollectionsMessageViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.PrivateBrowsingDescriptionViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.SessionTailViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.MessageCardViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingFinishViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingHeaderViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingManualSignInViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingPrivacyNoticeViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingSectionHeaderViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingThemePickerViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingToolbarPositionPickerViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingTrackingProtectionViewHolder
import org.mozilla.fenix.home.taboolafeed.view.TaboolaFeedViewHolder
import org.mozilla.fenix.home.topsites.TopSitePagerViewHolder

/**
 * The interactor receives user actions from the holders, viewLifecycleOwner is given to every
 * Compose holder and several XML holders, and components supplies the app store and browser store.
 * ListAdapter compares each submitted list with the old one using AdapterItemDiffCallback.
 */
@StabilityInferred(parameters = 0)
class SessionControlAdapter(
    val interactor: SessionControlInteractor,
    val viewLifecycleOwner: LifecycleOwner,
    val components: Components
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(AdapterItemDiffCallback()) {

    /**
     * The view type comes from the item itself, so it must be a value that onCreateViewHolder
     * recognises. A value matching no named branch is inflated as a layout, and if it is none of
     * the listed layouts it ends in IllegalStateException.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * This is the partial rebind. With no payloads it falls back to the full bind. A
     * TopSitePagerPayload for the top sites pager is forwarded to the pager's first two pages,
     * positions 0 and 1, instead of rebinding the whole row. Only the first payload is inspected,
     * and any other payload, or any other holder, leaves the view as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            holder is TopSitePagerViewHolder && payloads[0] is AdapterItem.TopSitePagerPayload -> {
                val payload = payloads[0] as AdapterItem.TopSitePagerPayload
                holder.topSitesPagerAdapter.notifyItemChanged(0, payload)
                holder.topSitesPagerAdapter.notifyItemChanged(1, payload)
            }
        }
    }

    /**
     * Each Compose holder gets a new ComposeView built on the parent's context. XML types are
     * inflated with the parent for layout params but are not attached, because RecyclerView
     * attaches the row itself.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            CollectionHeaderViewHolder.LAYOUT_ID ->
                CollectionHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            CustomizeHomeButtonViewHolder.LAYOUT_ID ->
                CustomizeHomeButtonViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentlyVisitedViewHolder.LAYOUT_ID ->
                RecentlyVisitedViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentVisitsHeaderViewHolder.LAYOUT_ID ->
                RecentVisitsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentBookmarksViewHolder.LAYOUT_ID ->
                RecentBookmarksViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentBookmarksHeaderViewHolder.LAYOUT_ID ->
                RecentBookmarksHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentTabViewHolder.LAYOUT_ID ->
                RecentTabViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentTabsHeaderViewHolder.LAYOUT_ID ->
                RecentTabsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentSyncedTabViewHolder.LAYOUT_ID ->
                RecentSyncedTabViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            PrivateBrowsingDescriptionViewHolder.LAYOUT_ID ->
                PrivateBrowsingDescriptionViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            CollectionViewHolder.LAYOUT_ID ->
                CollectionViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            SessionTailViewHolder.LAYOUT_ID ->
                SessionTailViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            TabInCollectionViewHolder.LAYOUT_ID ->
                TabInCollectionViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            PocketStoriesViewHolder.LAYOUT_ID ->
                PocketStoriesViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            PocketCategoriesViewHolder.LAYOUT_ID ->
                PocketCategoriesViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            PocketRecommendationsHeaderViewHolder.LAYOUT_ID ->
                PocketRecommendationsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            MyDocumentsViewHolder.LAYOUT_ID -> MyDocumentsViewHolder(
                ComposeView(parent.context),
                viewLifecycleOwner = viewLifecycleOwner,
                interactor = interactor
            )
            MyDocumentsHeaderViewHolder.LAYOUT_ID ->
                MyDocumentsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            MessageCardViewHolder.LAYOUT_ID ->
                MessageCardViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)

            // The layout is inflated against the list, so the row has the layout params its
            // height is set on, and bound through view binding before the holder is built.
            R.layout.home_native_ad_item -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_native_ad_item, parent, false)
                val binding = HomeNativeAdItemBinding.bind(view)
                // Besides the lifecycle owner, the holder receives the app store and the
                // interactor; onBindViewHolder later calls the interactor to request the ad.
                HomeNativeAdViewHolder(binding, viewLifecycleOwner, components.appStore, interactor)
            }
            // Building this holder also creates the Taboola unit and starts its fetch. Each new
            // holder of this type therefore issues its own request. The unit is kept on the holder
            // and joins the view tree only in onBindViewHolder.
            R.layout.home_taboola_widget -> {
                val context = parent.context
                // The page id is read from the remote config key tb_page_url. valueClass is fixed
                // to String, so the String branch runs and its result is cast to String. An empty
                // value, or any exception while reading, falls back to the built-in page id.
                val paramId: String = try {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val valueClass: KClass<*> = String::class
                    val remoteConfigValue = when (valueClass) {
                        Int::class -> remoteConfig.getLong("tb_page_url").toInt()
                        Long::class -> remoteConfig.getLong("tb_page_url")
                        String::class -> remoteConfig.getString("tb_page_url")
                        Boolean::class -> remoteConfig.getBoolean("tb_page_url")
                        Float::class -> remoteConfig.getDouble("tb_page_url").toFloat()
                        Double::class -> remoteConfig.getDouble("tb_page_url")
                        else -> throw IllegalArgumentException(
                            "未知的遠程配置 type: ${String::class.java.name}"
                        )
                    } as String
                    if (TextUtils.isEmpty(remoteConfigValue)) "taboolanews.com/generic/ume-rt-sdk-newsfeed-brazil-pt" else remoteConfigValue
                } catch (e: Exception) {
                    "taboolanews.com/generic/ume-rt-sdk-newsfeed-brazil-pt"
                }
                // Same lookup for the page type under the key tb_page_type. It falls back to home
                // when the value is empty or reading it throws.
                val paramType: String = try {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val valueClass: KClass<*> = String::class
                    val remoteConfigValue = when (valueClass) {
                        Int::class -> remoteConfig.getLong("tb_page_type").toInt()
                        Long::class -> remoteConfig.getLong("tb_page_type")
                        String::class -> remoteConfig.getString("tb_page_type")
                        Boolean::class -> remoteConfig.getBoolean("tb_page_type")
                        Float::class -> remoteConfig.getDouble("tb_page_type").toFloat()
                        Double::class -> remoteConfig.getDouble("tb_page_type")
                        else -> throw IllegalArgumentException(
                            "未知的遠程配置 type: ${String::class.java.name}"
                        )
                    } as String
                    if (TextUtils.isEmpty(remoteConfigValue)) "home" else remoteConfigValue
                } catch (e: Exception) {
                    "home"
                }
                // The SDK returns the classic page for this id and type. One unit is built on it
                // with a fixed placement name and mode and placement type 0, plus a listener that
                // only logs fetch success or failure.
                val classicPage: TBLClassicPage = Taboola.getClassicPage(paramId, paramType)
                val tbLClassicUnit =
                    classicPage.build(context, "Editorial Thumbnails Trending", "editorial-trending-stream", 0,
                        object : TBLClassicListener() {
                            override fun onAdReceiveFail(errorMessage: String?) {
                                super.onAdReceiveFail(errorMessage)
                                Timber.d("sessionControlAdapter onAdReceiveFail error: $errorMessage")
                            }

                            override fun onAdReceiveSuccess() {
                                super.onAdReceiveSuccess()
                                Timber.d("sessionControlAdapter onAdReceiveSuccess")
                            }

                            override fun onItemClick(
                                placementName: String,
                                itemId: String,
                                clickUrl: String,
                                isOrganic: Boolean,
                                customData: String
                            ): Boolean {
                                return false
                            }
                        })
                // This listener is set on the unit after build. Clicks open clickUrl with
                // TBLOnClickHelper in a custom tab bound to this app's own package.
                tbLClassicUnit.setTBLClassicListener(object : TBLClassicListener() {
                    override fun onItemClick(
                        placementName: String,
                        itemId: String,
                        clickUrl: String,
                        isOrganic: Boolean,
                        customData: String?
                    ): Boolean {
                        if (context != null) {
                            TBLOnClickHelper.openUrlInASpecificAppsCustomTab(
                                context, clickUrl, context.packageName
                            )
                        }
                        return false
                    }
                })
                // The extra property allowNonOrganicClickOverride is passed as the string true,
                // and the target type is set to mix. Both are applied before fetchContent, which
                // starts loading while the unit is not yet in any window.
                val extras: HashMap<String, String> = HashMap()
                extras["allowNonOrganicClickOverride"] = "true"
                tbLClassicUnit.setUnitExtraProperties(extras)
                tbLClassicUnit.setTargetType("mix")
                tbLClassicUnit.fetchContent()
                // The row layout is inflated separately from the unit. The return here hands back
                // the holder directly instead of going through the shared holder value at the end.
                val content = LayoutInflater.from(parent.context).inflate(R.layout.home_taboola_widget, parent, false)
                return TaboolaFeedViewHolder(HomeTaboolaWidgetBinding.bind(content), tbLClassicUnit)
            }
            else -> LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                .let { view ->
                    return when (viewType) {
                        // The top placeholder and bottom spacer holders take only the view. Their
                        // bind does nothing: the placeholder has an empty branch and the spacer
                        // falls to the else branch.
                        R.layout.top_placeholder_item ->
                            TopPlaceholderViewHolder(view)
                        R.layout.component_top_sites_pager ->
                            TopSitePagerViewHolder(
                                view,
                                components.appStore,
                                viewLifecycleOwner,
                                interactor
                            )
                        // This holder is the only one here given both the browser store and the
                        // app store, along with the lifecycle owner and interactor.
                        R.layout.no_collections_message ->
                            NoCollectionsMessageViewHolder(
                                view,
                                viewLifecycleOwner,
                                components.core.store,
                                components.appStore,
                                interactor
                            )
                        R.layout.onboarding_header ->
                            OnboardingHeaderViewHolder(view)
                        R.layout.onboarding_section_header ->
                            OnboardingSectionHeaderViewHolder(view)
                        R.layout.onboarding_manual_signin ->
                            OnboardingManualSignInViewHolder(view)
                        R.layout.onboarding_theme_picker ->
                            OnboardingThemePickerViewHolder(view)
                        R.layout.onboarding_tracking_protection ->
                            OnboardingTrackingProtectionViewHolder(view)
                        R.layout.onboarding_privacy_notice ->
                            OnboardingPrivacyNoticeViewHolder(view, interactor)
                        R.layout.onboarding_finish ->
                            OnboardingFinishViewHolder(view, interactor)
                        R.layout.onboarding_toolbar_position_picker ->
                            OnboardingToolbarPositionPickerViewHolder(view)
                        R.layout.bottom_spacer ->
                            BottomSpacerViewHolder(view)
                        else ->
                            throw IllegalStateException()
                    }
                }
        }

        return holder
    }

    /**
     * The listed holders keep their Compose content when recycled. The collection, message card
     * and tab-in-collection holders release the composition of their ComposeView. Any holder not
     * named here gets the default handling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PrivateBrowsingDescriptionViewHolder,
            is CollectionHeaderViewHolder,
            is CustomizeHomeButtonViewHolder,
            is RecentlyVisitedViewHolder,
            is RecentVisitsHeaderViewHolder,
            is RecentBookmarksViewHolder,
            is RecentBookmarksHeaderViewHolder,
            is RecentTabViewHolder,
            is RecentSyncedTabViewHolder,
            is RecentTabsHeaderViewHolder,
            is PocketCategoriesViewHolder,
            is PocketRecommendationsHeaderViewHolder,
            is PocketStoriesViewHolder,
            is MyDocumentsHeaderViewHolder,
            is MyDocumentsViewHolder,
            is SessionTailViewHolder,
            is TaboolaFeedViewHolder,
            is HomeNativeAdViewHolder,
            -> {
                /* no op */
            }
            is CollectionViewHolder -> {
                holder.composeView.disposeComposition()
            }
            is MessageCardViewHolder -> {
                holder.composeView.disposeComposition()
            }
            is TabInCollectionViewHolder -> {
                holder.composeView.disposeComposition()
            }
            else -> super.onViewRecycled(holder)
        }
    }

    /**
     * This is the full bind. The item at the position is cast to the AdapterItem subtype matching
     * the holder, so a holder and an item that do not match throw ClassCastException. Holders with
     * no data to show have an empty branch or fall to else.
     */
    @Suppress("LongMethod", "ComplexCondition")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TopPlaceholderViewHolder -> {}

            is TopSitePagerViewHolder -> {
                // The sites are copied and cut into pages of 8 for the inner pager adapter. For
                // example, 11 sites become a page of 8 and a page of 3, and the indicator shows 2
                // pages. With 8 or fewer sites a single page is submitted, pageCount is 0 and the
                // indicator is hidden.
                val pages = (item as AdapterItem.TopSitePager).topSites
                val topSitePages = mutableListOf<TopSite>()
                topSitePages.addAll(pages)
                topSitePages.chunked(8).apply {
                    holder.topSitesPagerAdapter.submitList(this)
                }
                // The indicator shows two pages once the sites no longer fit on one
                val pageCount = if (topSitePages.size > 8) 2 else 0
                // Because pageCount is only ever 0 or 2, the indicator is visible exactly when
                // there are more than 8 sites. setSize still receives 0 when the indicator is
                // hidden.
                val showPageIndicator = pageCount > 1
                holder.pageIndicator.visibility = if (showPageIndicator) View.VISIBLE else View.GONE
                holder.pageIndicator.setSize(pageCount)
            }

            is MessageCardViewHolder -> {
                val messageCard = item as AdapterItem.NimbusMessageCard
                holder.messageGlobal = messageCard.message
            }

            is CollectionViewHolder -> {
                val collectionData = item as AdapterItem.CollectionItem
                val collection = collectionData.collection
                val expanded = collectionData.expanded

                // The collection and its expanded flag are handed to the holder together as one
                // CollectionInfo.
                holder.collectionData = CollectionInfo(collection, expanded)
            }

            is TabInCollectionViewHolder -> {
                val tabInCollectionData = item as AdapterItem.TabInCollectionItem
                val collection = tabInCollectionData.collection
                val tab = tabInCollectionData.tab
                val isLast = tabInCollectionData.isLastTab

                holder.tabData = TabInfo(collection, tab, isLast)
            }

            is OnboardingSectionHeaderViewHolder -> {
                val sectionHeaderData = item as AdapterItem.OnboardingSectionHeader
                holder.bind(sectionHeaderData.labelBuilder)
            }

            is HomeNativeAdViewHolder -> {
                // If no ad config has the placement home_native, the row is left as it is and
                // nothing loads. A holder that already holds an ad also returns here, so a loaded
                // ad survives rebinds and no further request is made.
                val adConfig = getAdConfigs().find { it.placement == "home_native" }
                    ?: return
                holder.nativeAd?.let {
                    return
                }
                holder.nativeAd?.let { nativeAd ->
                    holder.updateUi(nativeAd)
                } ?: run {
                    // For the daily cap, the count is cleared once at least 24 hours
                    // (24*60*60*1000 ms) have passed since the first showing recorded in
                    // MaxAdSettings. For example, with dailyShowCount 3 and the count already at 3
                    // inside the same window, the row collapses and no request is sent.
                    val instance = MaxAdSettings.instance
                    if (System.currentTimeMillis() - instance.homeNativeAdFirstTimeOfDailyShowing >= 24 * 60 * 60 * 1000) {
                        instance.homeNativeAdDailyShowCount = 0
                    }
                    if (instance.homeNativeAdDailyShowCount >= adConfig.showCondition.dailyShowCount) {
                        // Setting the height to 0 hides the row without removing its item from the
                        // list. This relies on the layout params the row received when it was
                        // inflated against the parent.
                        holder.itemView.layoutParams.height = 0
                        return
                    }

                    // isAdLoading blocks a second request while one is pending, for example when
                    // the row is rebound during loading. onAdLoaded clears it.
                    if (holder.isAdLoading) {
                        return
                    }
                    holder.isAdLoading = true
                    // The request goes through the interactor with the AdChoices badge at the top
                    // right and landscape media.
                    holder.interactor.onGetHomeNativeAd(
                        NativeAdOptions.Builder()
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                            .build(),
                        object : AdLoaded {
                            // Every callback counts as one showing, even a null ad. The 24-hour
                            // window is checked again, the count is incremented, and the first
                            // increment of a window stamps its start; for example, a count reset
                            // to 0 and then raised to 1 records the current time.
                            override fun onAdLoaded(ad: NativeAd?) {
                                holder.isAdLoading = false
                                val instance = MaxAdSettings.instance
                                if (System.currentTimeMillis() - instance.homeNativeAdFirstTimeOfDailyShowing >= 24 * 60 * 60 * 1000) {
                                    instance.homeNativeAdDailyShowCount = 0
                                }
                                instance.homeNativeAdDailyShowCount++
                                if (instance.homeNativeAdDailyShowCount == 1) {
                                    instance.homeNativeAdFirstTimeOfDailyShowing = System.currentTimeMillis()
                                }

                                // Only a non-null ad is stored and drawn. After a null result the
                                // holder still has no ad, so its next bind requests again if the
                                // cap allows.
                                if (ad != null) {
                                    holder.nativeAd = ad
                                    holder.updateUi(ad)
                                }
                            }
                        }
                    )
                }
            }

            is TaboolaFeedViewHolder -> {
                // The toggle listener is set again on every bind. Each click shows or hides the
                // widget container and turns the arrow to 180 or 0 degrees to match.
                holder.binding.ivExpandCollapse.setOnClickListener {
                    if (holder.binding.taboolaWidgetContainer.visibility == View.VISIBLE) {
                        holder.binding.ivExpandCollapse.rotation = 0f
                        holder.binding.taboolaWidgetContainer.visibility = View.GONE
                    } else {
                        holder.binding.ivExpandCollapse.rotation = 180f
                        holder.binding.taboolaWidgetContainer.visibility = View.VISIBLE
                    }
                }

                // The unit created with this holder is attached here. With no parent it is simply
                // added. If it sits in another parent, it is first removed from that ViewGroup,
                // since a View can have only one parent and addView would throw otherwise. If it
                // is already in this container, nothing changes.
                val unit = holder.tbLClassicUnit
                if (unit.parent == null) {
                    holder.binding.taboolaWidgetContainer.addView(unit)
                } else if (unit.parent != holder.binding.taboolaWidgetContainer) {
                    val pt = unit.parent
                    val parentOld = (pt as? ViewGroup) ?: (null as ViewGroup?)
                    if (parentOld != null) {
                        parentOld.removeView(unit)
                    }
                    holder.binding.taboolaWidgetContainer.addView(unit)
                }
            }

            else -> {
            }
        }
    }
}
