package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A spinner row showing an app name and a package name. vItem is a plain View, so only View
 * members are reachable without a cast.
 */
public final class MaxItemWhatsappPopSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final View vItem;

  public MaxItemWhatsappPopSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppName, @NonNull TextView tvPackageName, @NonNull View vItem) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
