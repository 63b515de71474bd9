/*
 * Keeps final references to the views of one inflated layout so callers reach each child directly
 * instead of searching the view tree. The constructor receives every view already resolved and
 * stores each as given, and getRoot returns the top ConstraintLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ComponentHistoryBinding holds direct references to the views of its layout.
 */
public final class ComponentHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView historyEmptyView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as a nested binding rather than a View. The included item's own views are reached
     * through it, and its root is reached through its getRoot.
     */
    @NonNull
    public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View topSpacer;

    public ComponentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView historyEmptyView, @NonNull RecyclerView historyList,
            @NonNull ProgressBar progressBar,
            @NonNull RecentlyClosedNavItemBinding recentlyClosedNavEmpty,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View topSpacer) {
        this.rootView = rootView;
        this.historyEmptyView = historyEmptyView;
        this.historyList = historyList;
        this.progressBar = progressBar;
        this.recentlyClosedNavEmpty = recentlyClosedNavEmpty;
        this.swipeRefresh = swipeRefresh;
        this.topSpacer = topSpacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout passed to the constructor. This is the view a caller
        // attaches to a parent, which brings every other field's view along with it.
        return rootView;
    }
}
