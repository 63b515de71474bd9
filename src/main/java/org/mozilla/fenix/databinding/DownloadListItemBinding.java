/*
 * Holds a FrameLayout root and one LibrarySiteItemView child from an inflated item layout,
 * assigned in the constructor. getRoot returns the FrameLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.library.LibrarySiteItemView;

/**
 * DownloadListItemBinding holds direct references to the views of its layout.
 */
public final class DownloadListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A custom view type, so its inner widgets are reached through its own API rather than through
     * fields of this binding.
     */
    @NonNull
    public final LibrarySiteItemView downloadLayout;

    public DownloadListItemBinding(@NonNull FrameLayout rootView,
            @NonNull LibrarySiteItemView downloadLayout) {
        this.rootView = rootView;
        this.downloadLayout = downloadLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
