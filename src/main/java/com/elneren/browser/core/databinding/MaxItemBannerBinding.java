/*
 * Inflates the max_item_banner layout and binds its single Banner child; if that child is missing,
 * inflate throws with the child's resource name.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.elneren.browser.core.R;

public final class MaxItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bBanner;

  public MaxItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bBanner) {
    this.rootView = rootView;
    this.bBanner = bBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the view is added to parent, which must then be non-null; with
   * false, the caller adds the view itself.
   */
  @NonNull
  public static MaxItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.max_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.b_banner;
      // The lookup searches only below the root, and a view with this id that is not a Banner
      // fails the inferred cast.
      Banner bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new MaxItemBannerBinding((ConstraintLayout) rootView, bBanner);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
