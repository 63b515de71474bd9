package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as MaxItemVpnServerBinding, a text view and a plain View vItem. The two classes are
 * still separate types and cannot be swapped.
 */
public final class MaxItemVpnPortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View vItem;

  public MaxItemVpnPortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem,
      @NonNull View vItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
