package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * Holds final references to the image reader views.
 */
public final class MaxActivityImageReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final BigImageView bivImage;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivShare;

  /**
   * Separate from rootView_; nothing here requires the two to be the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat scBackgroundColor;

  public MaxActivityImageReaderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BigImageView bivImage, @NonNull ImageView ivDownload, @NonNull ImageView ivSend,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat scBackgroundColor) {
    this.rootView_ = rootView_;
    this.bivImage = bivImage;
    this.ivDownload = ivDownload;
    this.ivSend = ivSend;
    this.ivShare = ivShare;
    this.rootView = rootView;
    this.scBackgroundColor = scBackgroundColor;
  }

  /**
   * Returns rootView_, not rootView, so callers get the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
