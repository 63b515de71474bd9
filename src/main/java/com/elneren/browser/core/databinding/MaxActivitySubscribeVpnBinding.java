package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Holds final references to the subscription screen views, including a Banner from the
 * com.youth.banner library.
 */
public final class MaxActivitySubscribeVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final Button bSubscribe;

  @NonNull
  public final Banner bSubscribeBanner;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvSubscriptionPlan;

  /**
   * Every argument has a different declared type, so the compiler catches most misordering. Nulls
   * are not checked here.
   */
  public MaxActivitySubscribeVpnBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button bSubscribe, @NonNull Banner bSubscribeBanner, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvSubscriptionPlan) {
    this.rootView_ = rootView_;
    this.bSubscribe = bSubscribe;
    this.bSubscribeBanner = bSubscribeBanner;
    this.ibClose = ibClose;
    this.rvSubscriptionPlan = rvSubscriptionPlan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
