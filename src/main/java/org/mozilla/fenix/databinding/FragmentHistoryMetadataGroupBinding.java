package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding class for fragment_history_metadata_group.xml.
 */
public final class FragmentHistoryMetadataGroupBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final LinearLayout rootView;

    /**
     * The wrapping history metadata group layout view for the fragment showing a history item of
     * group type.
     */
    public final LinearLayout historyMetadataGroupLayout;

    /**
     * Both arguments are LinearLayouts, so swapping them compiles. rootView must be the fragment's
     * top view, because getRoot hands back that field.
     */
    public FragmentHistoryMetadataGroupBinding(LinearLayout rootView,
                                                LinearLayout historyMetadataGroupLayout) {
        this.rootView = rootView;
        this.historyMetadataGroupLayout = historyMetadataGroupLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
