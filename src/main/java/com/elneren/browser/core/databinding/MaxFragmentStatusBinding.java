package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root, two ConstraintLayouts, two plain Views and a ViewPager2.
 */
public final class MaxFragmentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clDownloaded;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final View vDownloaded;

  @NonNull
  public final View vStatus;

  @NonNull
  public final ViewPager2 vp2Fragments;

  /**
   * clDownloaded and clStatus share a type, as do vDownloaded and vStatus. Swapping either pair
   * compiles but binds the wrong view.
   */
  public MaxFragmentStatusBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clDownloaded, @NonNull ConstraintLayout clStatus,
      @NonNull View vDownloaded, @NonNull View vStatus, @NonNull ViewPager2 vp2Fragments) {
    this.rootView_ = rootView_;
    this.clDownloaded = clDownloaded;
    this.clStatus = clStatus;
    this.vDownloaded = vDownloaded;
    this.vStatus = vStatus;
    this.vp2Fragments = vp2Fragments;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
