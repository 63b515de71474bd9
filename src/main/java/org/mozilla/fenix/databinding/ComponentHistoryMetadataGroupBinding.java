/*
 * Holds final references to a root ConstraintLayout, a TextView and a RecyclerView from one
 * inflated layout. The constructor stores them as given, and getRoot returns the root so the whole
 * tree can be attached to a parent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ComponentHistoryMetadataGroupBinding holds direct references to the views of its layout.
 */
public final class ComponentHistoryMetadataGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView historyMetadataGroupEmptyView;

    @NonNull
    public final RecyclerView historyMetadataGroupList;

    public ComponentHistoryMetadataGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView historyMetadataGroupEmptyView,
            @NonNull RecyclerView historyMetadataGroupList) {
        this.rootView = rootView;
        this.historyMetadataGroupEmptyView = historyMetadataGroupEmptyView;
        this.historyMetadataGroupList = historyMetadataGroupList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The returned view is the top container, not the list, so inserting it places both the
        // empty-state text and the RecyclerView.
        return rootView;
    }
}
