/*
 * Holds a FrameLayout root plus a Button, a ConstraintLayout and a TextView from one inflated
 * layout, stored by the constructor. getRoot returns the outer FrameLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * FenixSnackbarBinding holds direct references to the views of its layout.
 */
public final class FenixSnackbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button snackbarBtn;

    /**
     * A ConstraintLayout held separately from the FrameLayout root; getRoot returns the root, not
     * this layout.
     */
    @NonNull
    public final ConstraintLayout snackbarLayout;

    @NonNull
    public final TextView snackbarText;

    /**
     * The Button and TextView parameters are distinct types, but the order must still match the
     * field list for each reference to land correctly.
     */
    public FenixSnackbarBinding(@NonNull FrameLayout rootView, @NonNull Button snackbarBtn,
            @NonNull ConstraintLayout snackbarLayout, @NonNull TextView snackbarText) {
        this.rootView = rootView;
        this.snackbarBtn = snackbarBtn;
        this.snackbarLayout = snackbarLayout;
        this.snackbarText = snackbarText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
