/*
 * Holds final references to a root ConstraintLayout, a plain View and a RecyclerView from one
 * inflated layout, assigned in the constructor. getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ComponentTabhistoryBinding holds direct references to the views of its layout.
 */
public final class ComponentTabhistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared only as View, so code using it gets no widget-specific methods without a cast.
     */
    @NonNull
    public final View handle;

    @NonNull
    public final RecyclerView tabHistoryRecyclerView;

    public ComponentTabhistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View handle,
            @NonNull RecyclerView tabHistoryRecyclerView) {
        this.rootView = rootView;
        this.handle = handle;
        this.tabHistoryRecyclerView = tabHistoryRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
