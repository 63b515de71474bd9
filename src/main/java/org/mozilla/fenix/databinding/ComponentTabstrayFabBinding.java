/*
 * Holds the root view and a named child, both typed ExtendedFloatingActionButton and set once in
 * the constructor. getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * ComponentTabstrayFabBinding holds direct references to the views of its layout.
 */
public final class ComponentTabstrayFabBinding implements ViewBinding {
    @NonNull
    public final ExtendedFloatingActionButton rootView;

    /**
     * Shares its type with rootView, and the constructor does not require the two to be different
     * objects.
     */
    @NonNull
    public final ExtendedFloatingActionButton newTabButton;

    public ComponentTabstrayFabBinding(@NonNull ExtendedFloatingActionButton rootView,
            @NonNull ExtendedFloatingActionButton newTabButton) {
        this.rootView = rootView;
        this.newTabButton = newTabButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
