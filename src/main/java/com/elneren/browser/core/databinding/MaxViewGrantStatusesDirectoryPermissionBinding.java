/*
 * Holds four views of a permission layout under a ConstraintLayout root. The class has no inflate
 * or bind method, so every reference comes from the constructor and getRoot returns the root that
 * was passed in.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MaxViewGrantStatusesDirectoryPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavGuard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vGrant;

  /**
   * No lookup or check happens here; the caller must find each view and make sure none is null.
   */
  public MaxViewGrantStatusesDirectoryPermissionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lavGuard,
      @NonNull TextView tvCancel, @NonNull View vGrant) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.lavGuard = lavGuard;
    this.tvCancel = tvCancel;
    this.vGrant = vGrant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
