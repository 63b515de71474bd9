/*
 * Holds a LinearLayout root and a RecyclerView from one inflated layout, assigned once in the
 * constructor. getRoot returns the root for attachment to a parent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ComponentTopSitesBinding holds direct references to the views of its layout.
 */
public final class ComponentTopSitesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView topSitesList;

    public ComponentTopSitesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView topSitesList) {
        this.rootView = rootView;
        this.topSitesList = topSitesList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout, not the list; the RecyclerView is reached through
        // topSitesList.
        return rootView;
    }
}
