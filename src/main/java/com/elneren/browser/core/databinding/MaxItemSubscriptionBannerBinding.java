package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for a subscription banner item: one image, plus title and description texts.
 * Every field is final, assigned once, and annotated as never null.
 */
public final class MaxItemSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageBanner;

  @NonNull
  public final TextView tvIntroductionDesc;

  @NonNull
  public final TextView tvIntroductionTitle;

  public MaxItemSubscriptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageBanner, @NonNull TextView tvIntroductionDesc,
      @NonNull TextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.ivImageBanner = ivImageBanner;
    this.tvIntroductionDesc = tvIntroductionDesc;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
