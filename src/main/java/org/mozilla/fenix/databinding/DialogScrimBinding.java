/*
 * Holds two FrameLayout references, the root and a child named scrim, set in the constructor.
 * getRoot returns the root, not the scrim.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * DialogScrimBinding holds direct references to the views of its layout.
 */
public final class DialogScrimBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same type as rootView; nothing here requires the two to differ.
     */
    @NonNull
    public final FrameLayout scrim;

    public DialogScrimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout scrim) {
        this.rootView = rootView;
        this.scrim = scrim;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
