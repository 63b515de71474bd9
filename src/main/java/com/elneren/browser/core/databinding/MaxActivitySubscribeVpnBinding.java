/*
 * Inflates the subscribe VPN layout and binds a Button, a Banner, an ImageButton and a
 * RecyclerView beside the root ConstraintLayout. Inflation and lookup are split. inflate only
 * creates the tree and optionally adds it to a parent. bind finds the four views under whatever
 * root it is given and throws NullPointerException naming the first id it cannot find.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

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

  @NonNull
  public static MaxActivitySubscribeVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxActivitySubscribeVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. Adding happens below, only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.max_activity_subscribe_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxActivitySubscribeVpnBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order b_subscribe, b_subscribe_banner, ib_close, rv_subscription_plan;
    // the first null breaks out here and id names it.
    missingId: {
      id = R.id.b_subscribe;
      Button bSubscribe = ViewBindings.findChildViewById(view, id);
      if (bSubscribe == null) {
        break missingId;
      }
      id = R.id.b_subscribe_banner;
      Banner bSubscribeBanner = ViewBindings.findChildViewById(view, id);
      if (bSubscribeBanner == null) {
        break missingId;
      }
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(view, id);
      if (ibClose == null) {
        break missingId;
      }
      id = R.id.rv_subscription_plan;
      RecyclerView rvSubscriptionPlan = ViewBindings.findChildViewById(view, id);
      if (rvSubscriptionPlan == null) {
        break missingId;
      }

      // view must be a ConstraintLayout or this cast throws ClassCastException.
      return new MaxActivitySubscribeVpnBinding((ConstraintLayout) view, bSubscribe, bSubscribeBanner, ibClose, rvSubscriptionPlan);
    }
    // For example, if ib_close is the first missing id, this yields a name ending in id/ib_close,
    // which is appended to the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
