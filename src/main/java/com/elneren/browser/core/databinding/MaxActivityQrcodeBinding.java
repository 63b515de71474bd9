package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root ConstraintLayout; no child views are exposed.
 */
public final class MaxActivityQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  public MaxActivityQrcodeBinding(@NonNull ConstraintLayout rootView_) {
    this.rootView_ = rootView_;
  }

  /**
   * Returns the single view given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
