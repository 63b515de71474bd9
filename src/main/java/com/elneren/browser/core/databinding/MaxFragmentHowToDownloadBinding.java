/*
 * Holds a root ConstraintLayout, a Button and an ImageView passed in by the caller. It has no
 * inflate or bind, so it looks nothing up and checks nothing.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MaxFragmentHowToDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final Button bGoToWa;

  @NonNull
  public final ImageView ivBack;

  /**
   * References are stored as given; nothing verifies they are non-null or belong to rootView_.
   */
  public MaxFragmentHowToDownloadBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button bGoToWa, @NonNull ImageView ivBack) {
    this.rootView_ = rootView_;
    this.bGoToWa = bGoToWa;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
