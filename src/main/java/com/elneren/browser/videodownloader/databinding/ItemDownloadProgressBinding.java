package com.elneren.browser.videodownloader.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an in-progress download list item. It has no inflate method, so every view
 * comes from the caller.
 */
public final class ItemDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemButtonControl;

  @NonNull
  public final ImageView itemImageCancel;

  @NonNull
  public final ImageView itemImageCover;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final ProgressBar itemProgressParsing;

  @NonNull
  public final TextView itemTextPercentage;

  @NonNull
  public final TextView itemTextStatus;

  @NonNull
  public final TextView itemTextTitle;

  /**
   * Each argument is stored in the field of the same name. Callers must pass the root plus all
   * eight views, none of them null.
   */
  public ItemDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemButtonControl, @NonNull ImageView itemImageCancel,
      @NonNull ImageView itemImageCover, @NonNull ProgressBar itemProgress,
      @NonNull ProgressBar itemProgressParsing, @NonNull TextView itemTextPercentage,
      @NonNull TextView itemTextStatus, @NonNull TextView itemTextTitle) {
    this.rootView = rootView;
    this.itemButtonControl = itemButtonControl;
    this.itemImageCancel = itemImageCancel;
    this.itemImageCover = itemImageCover;
    this.itemProgress = itemProgress;
    this.itemProgressParsing = itemProgressParsing;
    this.itemTextPercentage = itemTextPercentage;
    this.itemTextStatus = itemTextStatus;
    this.itemTextTitle = itemTextTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
