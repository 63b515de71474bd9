package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding class for fragment_downloads.xml.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final FrameLayout rootView;

    /**
     * The wrapping layout for showing the downloaded items.
     */
    public final FrameLayout downloadsLayout;

    /**
     * Stores both FrameLayouts as given. Nothing here requires downloadsLayout to differ from
     * rootView.
     */
    public FragmentDownloadsBinding(FrameLayout rootView, FrameLayout downloadsLayout) {
        this.rootView = rootView;
        this.downloadsLayout = downloadsLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
