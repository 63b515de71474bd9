package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the player control layout. This lavLoading is a separate view from the one in
 * MaxFragmentStatusDetailBinding, since each binding refers only to views of its own layout.
 */
public final class MaxViewPlayerControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final Button bPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavLoading;

  public MaxViewPlayerControlBinding(@NonNull ConstraintLayout rootView_, @NonNull Button bPlay,
      @NonNull ImageView ivPlay, @NonNull LottieAnimationView lavLoading) {
    this.rootView_ = rootView_;
    this.bPlay = bPlay;
    this.ivPlay = ivPlay;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
