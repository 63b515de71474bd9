package org.mozilla.fenix.home.taboolafeed.view

import androidx.recyclerview.widget.RecyclerView
import com.taboola.android.TBLClassicUnit
import org.mozilla.fenix.databinding.HomeTaboolaWidgetBinding

/**
 * The news feed row: a collapsible container for the feed unit.
 */
class TaboolaFeedViewHolder(
    val binding: HomeTaboolaWidgetBinding,
    val tbLClassicUnit: TBLClassicUnit,
) : RecyclerView.ViewHolder(binding.root)
