/*
 * Holds a ConstraintLayout root, a CheckBox and two TextViews from one inflated item layout,
 * assigned in the constructor. getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * DeleteBrowsingDataItemBinding holds direct references to the views of its layout.
 */
public final class DeleteBrowsingDataItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The CheckBox keeps its own checked state; the binding stores only the reference. Whether the
     * item is selected is read through checkbox.isChecked().
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public DeleteBrowsingDataItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkbox, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
