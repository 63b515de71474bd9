package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Holds the banner item's root and its Banner view. Banner comes from com.youth.banner, not from
 * the Android widget set.
 */
public final class MaxItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bBanner;

  public MaxItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bBanner) {
    this.rootView = rootView;
    this.bBanner = bBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
