/*
 * Holds final references to a root ConstraintLayout, an empty-state TextView and a RecyclerView
 * from one inflated layout, set once in the constructor. getRoot exposes the root so the whole
 * tree can be attached.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.library.LibrarySiteItemView;

/**
 * ComponentRecentlyClosedBinding holds direct references to the views of its layout.
 */
public final class ComponentRecentlyClosedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView recentlyClosedEmptyView;

    @NonNull
    public final RecyclerView recentlyClosedList;

    public ComponentRecentlyClosedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView recentlyClosedEmptyView, @NonNull RecyclerView recentlyClosedList,
            @NonNull LibrarySiteItemView recentlyClosedLayout) {
        this.rootView = rootView;
        this.recentlyClosedEmptyView = recentlyClosedEmptyView;
        this.recentlyClosedList = recentlyClosedList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the container given to the constructor. Because the field is final, every call
        // returns the same instance.
        return rootView;
    }
}
