/*
 * Inflates the max_view_player_control layout and binds a play Button, a play ImageView and a
 * Lottie loading animation under a ConstraintLayout root. inflate checks b_play, then iv_play,
 * then lav_loading, and throws naming the first one missing; otherwise the binding just holds the
 * three references.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.browser.core.R;

public final class MaxViewPlayerControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final Button bPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavLoading;

  /**
   * Stores the views as given; only inflate guarantees they were all found.
   */
  public MaxViewPlayerControlBinding(@NonNull ConstraintLayout rootView_, @NonNull Button bPlay,
      @NonNull ImageView ivPlay, @NonNull LottieAnimationView lavLoading) {
    this.rootView_ = rootView_;
    this.bPlay = bPlay;
    this.ivPlay = ivPlay;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it before the
   * lookups run.
   */
  @NonNull
  public static MaxViewPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done separately below.
    View rootView = inflater.inflate(R.layout.max_view_player_control, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The search covers the root's descendants only, and a non-Button view with this id fails
      // the inferred cast.
      id = R.id.b_play;
      Button bPlay = ViewBindings.findChildViewById(rootView, id);
      if (bPlay == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new MaxViewPlayerControlBinding((ConstraintLayout) rootView, bPlay, ivPlay,
          lavLoading);
    }
    // If lav_loading alone is absent, id still equals R.id.lav_loading and its resource name
    // appears in the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
