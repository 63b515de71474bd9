/*
 * Sets RecyclerView item margins, using edge spacing on the list's outer sides and inner spacing
 * between items. Grid layouts place each item by span index and span group (row) index. Linear
 * layouts place it by position and honour reverseLayout. Item counts come from the adapter only
 * when it is a BaseListAdapter; otherwise they are zero. The constructor sets all four spacings to
 * one value, which the public vars can change later.
 */
package com.elneren.browser.core.widget.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.base.list.BaseListAdapter

class MarginItemDecoration : RecyclerView.ItemDecoration {

    var tbEdgeSpacing = 0
    var lrEdgeSpacing = 0
    var tbSpacing = 0
    var lrSpacing = 0

    constructor(tbEdgeSpacing: Int) {
        this.tbEdgeSpacing = tbEdgeSpacing
        this.lrEdgeSpacing = tbEdgeSpacing
        this.tbSpacing = tbEdgeSpacing
        this.lrSpacing = tbEdgeSpacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as? BaseListAdapter<*>
        val holder = parent.getChildViewHolder(view)
        val position = holder.layoutPosition
        val layoutManager = parent.layoutManager

        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come first.
        if (layoutManager is GridLayoutManager) {
            val columnCount = layoutManager.spanCount  // TODO handle full_span item
            val itemCount = adapter?.itemCount ?: 0
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, columnCount)   // [0, cc)
            // Counts partial rows, e.g. 7 items in 3 columns gives 3 and 6 items give 2.
            val rowCount = (itemCount + columnCount - 1) / columnCount
            val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, columnCount) // [0, rc)
            val top: Int
            val bottom: Int
            val left: Int
            val right: Int
            if (layoutManager.canScrollVertically()) {  // reverse TODO
                top = if (spanGroupIndex <= 0) tbEdgeSpacing else 0
                // Only the last row gets the edge spacing at the bottom; with 7 items in 3
                // columns, rows 0 and 1 get tbSpacing and row 2 gets tbEdgeSpacing.
                bottom = if (spanGroupIndex < (rowCount - 1)) tbSpacing else tbEdgeSpacing
                // Inner sides get half of lrSpacing, so two neighbours add up to one gap;
                // lrSpacing 15 gives 7 + 7 = 14, because integer division drops the remainder.
                left = if (spanIndex > 0) (lrSpacing / 2) else lrEdgeSpacing
                right = if (spanIndex < (columnCount - 1)) (lrSpacing / 2) else lrEdgeSpacing
            } else {    // TODO reset (top, bottom) for less-than-row-cn item
                // When scrolling horizontally the axes swap: span groups run along x and the span
                // index runs along y, and the gap between spans also comes from lrSpacing.
                left = if (spanGroupIndex <= 0) lrEdgeSpacing else 0
                right = if (spanGroupIndex < (rowCount - 1)) lrSpacing else lrEdgeSpacing
                top = if (spanIndex > 0) (lrSpacing / 2) else tbEdgeSpacing
                bottom = if (spanIndex < (columnCount - 1)) (lrSpacing / 2) else tbEdgeSpacing
            }
            outRect.top = top
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom
        } else if (layoutManager is LinearLayoutManager) {
            val itemCount = adapter?.itemCount ?: 0
            val top: Int
            val bottom: Int
            val left: Int
            val right: Int

            if (layoutManager.canScrollVertically()) {
                // In reverse layout position 0 sits at the bottom, so the spacing goes above each
                // item and the last position, at the top, gets the edge spacing.
                if (layoutManager.reverseLayout) {
                    top = if (position < ( itemCount - 1)) tbSpacing else tbEdgeSpacing
                    bottom = 0
                    left = lrEdgeSpacing
                    right = lrEdgeSpacing
                } else {
                    top = 0
                    // Every item except the last gets tbSpacing below it; with 4 items, positions
                    // 0 to 2 get tbSpacing and 3 gets tbEdgeSpacing, while nothing is added above
                    // the first item.
                    bottom = if (position < ( itemCount - 1)) tbSpacing else tbEdgeSpacing
                    left = lrEdgeSpacing
                    right = lrEdgeSpacing
                }
            } else {
                if (layoutManager.reverseLayout) {
                    left = if (position < ( itemCount - 1)) lrSpacing else lrEdgeSpacing
                    right = 0
                    top = tbEdgeSpacing
                    bottom = tbEdgeSpacing
                } else {
                    left = 0
                    right = if (position < ( itemCount - 1)) lrSpacing else lrEdgeSpacing
                    top = tbEdgeSpacing
                    bottom = tbEdgeSpacing
                }
            }
            outRect.top = top
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom
        }
    }
}
