package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root, a TabLayout and a ViewPager2; in this class the root field is named rootView.
 */
public final class MaxFragmentQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp2Fragments;

  /**
   * Each argument has a different type, so misordering fails to compile.
   */
  public MaxFragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tl,
      @NonNull ViewPager2 vp2Fragments) {
    this.rootView = rootView;
    this.tl = tl;
    this.vp2Fragments = vp2Fragments;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
