/*
 * Holds final references to an outer FrameLayout, a ProgressBar, a RecyclerView, a second
 * FrameLayout and an empty-state ConstraintLayout, each assigned once by the constructor. getRoot
 * hands back the outer FrameLayout, so attaching it brings the progress indicator, list and empty
 * view along together.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.utils.LinkTextView;

/**
 * ComponentSavedLoginsBinding holds direct references to the views of its layout.
 */
public final class ComponentSavedLoginsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView savedLoginsList;

    /**
     * A second FrameLayout, separate from rootView. Code that needs the outer container must use
     * rootView or getRoot, not this field.
     */
    @NonNull
    public final FrameLayout savedLoginsWrapper;

    /**
     * Typed as a ConstraintLayout rather than a TextView, so the empty state is a container of
     * views rather than a single text.
     */
    @NonNull
    public final ConstraintLayout savedPasswordsEmptyView;

    public ComponentSavedLoginsBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutAddLoginBinding addLoginsErrorLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView savedLoginsList, @NonNull FrameLayout savedLoginsWrapper,
            @NonNull LinkTextView synclogins, @NonNull TextView syncloginsSubtext,
            @NonNull ConstraintLayout savedPasswordsEmptyView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.savedLoginsList = savedLoginsList;
        this.savedLoginsWrapper = savedLoginsWrapper;
        this.savedPasswordsEmptyView = savedPasswordsEmptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
