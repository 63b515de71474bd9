package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * References for one subscription plan row. clSubsPlan is a ConstraintLayout distinct from
 * rootView; getRoot() returns rootView, never clSubsPlan.
 */
public final class MaxItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubsPlan;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPricing;

  public MaxItemSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubsPlan, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvPeriod, @NonNull TextView tvPricing) {
    this.rootView = rootView;
    this.clSubsPlan = clSubsPlan;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvPeriod = tvPeriod;
    this.tvPricing = tvPricing;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
