/*
 * Holds a pager of top-site pages and a dot indicator. The pager's adapter turns each page, a list
 * of sites, into one TextView with one line per site. The indicator rebuilds its dots whenever it
 * is given a page count. Arguments other than the view are not stored.
 */
package org.mozilla.fenix.home.topsites

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.components.AppStore
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

/**
 * Pages of top sites; this app keeps no top sites, so the home list does not show it.
 */
class TopSitePagerViewHolder(
    view: View,
    appStore: AppStore,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : RecyclerView.ViewHolder(view) {
    /**
     * Each holder creates and owns its own adapter.
     */
    val topSitesPagerAdapter = TopSitesPagerAdapter()
    val pageIndicator = PagerIndicator(view.context)

    class TopSitesPagerAdapter : ListAdapter<List<TopSite>, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<List<TopSite>>() {
            // Both checks compare the whole page, so a page whose sites change is treated as one
            // page removed and another added, not as an update.
            override fun areItemsTheSame(oldItem: List<TopSite>, newItem: List<TopSite>) = oldItem == newItem
            override fun areContentsTheSame(oldItem: List<TopSite>, newItem: List<TopSite>) = oldItem == newItem
        },
    ) {
        // Each page is a bare TextView built in code, not inflated, and viewType is ignored.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        // Sites are joined with newlines, and a site without a title shows its url, so a page with
        // a titled site and an untitled one shows two lines.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position).joinToString("\n") { it.title ?: it.url }
        }
    }

    /**
     * One dot per page.
     */
    class PagerIndicator(context: Context) : LinearLayout(context) {
        /**
         * Rebuilds from scratch: for example, setSize(3) after setSize(5) leaves 3 dots, and a
         * size of 0 or less leaves none.
         */
        fun setSize(size: Int) {
            removeAllViews()
            repeat(size) { addView(TextView(context).apply { text = "•" }) }
        }
    }
}
