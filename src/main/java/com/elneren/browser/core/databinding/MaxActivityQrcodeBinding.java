/*
 * Wraps the root ConstraintLayout of the QR code activity layout and binds no child views. The
 * one-argument inflate delegates with a null parent and no attaching. The three-argument inflate
 * builds the tree against the parent, optionally adds the root to it, then hands the root to bind,
 * which only checks for null and casts.
 */
package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.elneren.browser.core.R;

public final class MaxActivityQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  public MaxActivityQrcodeBinding(@NonNull ConstraintLayout rootView_) {
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against the
    // parent's LayoutParams without adding the root. The addView below does that only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.max_activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxActivityQrcodeBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if view is not a ConstraintLayout.
    return new MaxActivityQrcodeBinding((ConstraintLayout) view);
  }
}
