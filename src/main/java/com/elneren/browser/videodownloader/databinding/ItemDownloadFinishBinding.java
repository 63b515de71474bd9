package com.elneren.browser.videodownloader.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a finished-download list item. It has no inflate method, so the caller passes
 * the views in constructor order and none may be null. getRoot returns the item's root layout.
 */
public final class ItemDownloadFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemButtonControl;

  @NonNull
  public final ImageView itemImageCover;

  @NonNull
  public final TextView itemTextTitle;

  @NonNull
  public final TextView textExtension;

  @NonNull
  public final TextView textPixels;

  @NonNull
  public final TextView textSize;

  public ItemDownloadFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemButtonControl, @NonNull ImageView itemImageCover,
      @NonNull TextView itemTextTitle, @NonNull TextView layoutFileInfo,
      @NonNull TextView textExtension, @NonNull TextView textPixels) {
    this.rootView = rootView;
    this.itemButtonControl = itemButtonControl;
    this.itemImageCover = itemImageCover;
    this.itemTextTitle = itemTextTitle;
    this.textExtension = layoutFileInfo;
    this.textPixels = textExtension;
    this.textSize = textPixels;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
