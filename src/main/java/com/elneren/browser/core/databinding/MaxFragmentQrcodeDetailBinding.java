package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the QR code detail views.
 */
public final class MaxFragmentQrcodeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vCard;

  /**
   * Five ImageView and three TextView arguments are positional. Swapping two of the same type
   * still compiles but binds the wrong view. Nulls are not checked.
   */
  public MaxFragmentQrcodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivType, @NonNull TextView tvContent,
      @NonNull TextView tvDatetime, @NonNull TextView tvType, @NonNull View vCard) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvType = tvType;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
