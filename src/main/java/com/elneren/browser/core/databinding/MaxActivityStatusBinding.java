/*
 * Inflates the status activity layout with no parent and wraps its top ConstraintLayout. No child
 * views are looked up, so inflate cannot fail on a missing id.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elneren.browser.core.R;

public final class MaxActivityStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  public MaxActivityStatusBinding(@NonNull ConstraintLayout rootView_) {
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.max_activity_status, null, false);
    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new MaxActivityStatusBinding((ConstraintLayout) rootView);
  }
}
