package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding class for fragment_history.xml.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final FrameLayout rootView;

    /**
     * The wrapping layout for showing the history items.
     */
    public final FrameLayout historyLayout;

    /**
     * Stores both FrameLayouts as given. Nothing here requires historyLayout to differ from
     * rootView.
     */
    public FragmentHistoryBinding(FrameLayout rootView, FrameLayout historyLayout) {
        this.rootView = rootView;
        this.historyLayout = historyLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
