/*
 * Wraps the progress dialog layout, whose FrameLayout root has no child views looked up; inflate
 * builds the view and hands it to bind.
 */
package com.elneren.browser.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elneren.browser.core.R;

/**
 * View binding for the progress dialog layout, which has no looked-up child views.
 */
public final class MaxDialogProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MaxDialogProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; attaching it afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.max_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxDialogProgressBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws if the root is not a FrameLayout.
    return new MaxDialogProgressBinding((FrameLayout) view);
  }
}
