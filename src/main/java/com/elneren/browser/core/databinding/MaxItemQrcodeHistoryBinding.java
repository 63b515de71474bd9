package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for one QR code history row. vItem is typed as a plain View, so only View
 * members are reachable without a cast.
 */
public final class MaxItemQrcodeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vItem;

  public MaxItemQrcodeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull View vItem) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
