/*
 * Defines every row the home list can show and how the list tells rows apart when it updates. Each
 * row carries an Int view type, either a layout resource id or an id from View.generateViewId; the
 * platform keeps generated ids apart from build-time resource ids, so the two kinds do not clash.
 * The diff callback treats two rows as the same row when their view types match, and as unchanged
 * when they are equal. So all rows of one type, such as several tabs in a collection, count as the
 * same item, and only their equality decides whether a row is rebound.
 */
package org.mozilla.fenix.home.sessioncontrol

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.elneren.browser.R
import mozilla.components.feature.tab.collections.Tab
import mozilla.components.feature.tab.collections.TabCollection
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.home.collections.CollectionViewHolder
import org.mozilla.fenix.home.collections.TabInCollectionViewHolder
import org.mozilla.fenix.home.mydocuments.view.MyDocumentsHeaderViewHolder
import org.mozilla.fenix.home.mydocuments.view.MyDocumentsViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.PrivateBrowsingDescriptionViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.SessionTailViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.MessageCardViewHolder

/**
 * A row of the home list; [viewType] picks its holder.
 */
sealed class AdapterItem(val viewType: Int) {
    /**
     * The view type here is a layout resource id, while most other rows use generated holder ids.
     */
    data class TopSitePager(val topSites: List<TopSite>) : AdapterItem(R.layout.component_top_sites_pager)
    /**
     * Not a row: it extends nothing and has no view type.
     */
    object TopSitePagerPayload
    data class NimbusMessageCard(val message: String) : AdapterItem(MessageCardViewHolder.LAYOUT_ID)
    /**
     * expanded takes part in equality, so toggling it keeps the same item (same view type) but
     * fails areContentsTheSame and rebinds the row.
     */
    data class CollectionItem(val collection: TabCollection, val expanded: Boolean) :
        AdapterItem(CollectionViewHolder.LAYOUT_ID)
    /**
     * isLastTab also takes part in equality, so a tab that stops being the last one is rebound
     * even if nothing else changed.
     */
    data class TabInCollectionItem(val collection: TabCollection, val tab: Tab, val isLastTab: Boolean) :
        AdapterItem(TabInCollectionViewHolder.LAYOUT_ID)
    /**
     * Kotlin lambdas compare by reference, so passing a new lambda instance makes this row count
     * as changed even when it builds the same text.
     */
    data class OnboardingSectionHeader(val labelBuilder: (Context) -> String) :
        AdapterItem(R.layout.onboarding_section_header)

    /**
     * An object equals only itself, so whenever this row reappears it counts as unchanged.
     */
    object PrivateBrowsingDescription : AdapterItem(PrivateBrowsingDescriptionViewHolder.LAYOUT_ID)
    object MyDocumentsHeader : AdapterItem(MyDocumentsHeaderViewHolder.LAYOUT_ID)
    object MyDocuments : AdapterItem(MyDocumentsViewHolder.LAYOUT_ID)
    object HomeNativeAd : AdapterItem(R.layout.home_native_ad_item)
    object TaboolaFeed : AdapterItem(R.layout.home_taboola_widget)
    object SessionTail : AdapterItem(SessionTailViewHolder.LAYOUT_ID)
}

class AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    /**
     * Identity is the view type alone, so DiffUtil pairs any two rows of one type.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem.viewType == newItem.viewType

    /**
     * Data classes compare their fields, and objects compare by reference.
     */
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem
}
