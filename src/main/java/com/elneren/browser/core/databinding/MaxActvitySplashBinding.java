package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash views; rootView_ and rootView are separate ConstraintLayout fields.
 */
public final class MaxActvitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ConstraintLayout rootView;

  public MaxActvitySplashBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.pbProgress = pbProgress;
    this.rootView = rootView;
  }

  /**
   * Returns rootView_, not rootView; nothing here requires them to be the same view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
