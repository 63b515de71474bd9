package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a sticker banner item's root, a Button and an ImageView. Here bBanner is a Button, unlike
 * the Banner widget with the same field name in MaxItemBannerBinding.
 */
public final class MaxItemStickerBannerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bBanner;

  @NonNull
  public final ImageView ivImage;

  public MaxItemStickerBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bBanner, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
