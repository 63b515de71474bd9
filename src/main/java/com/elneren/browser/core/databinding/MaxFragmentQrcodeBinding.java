/*
 * Inflates the QR code fragment layout and binds its TabLayout and ViewPager2 beside the root
 * ConstraintLayout. inflate builds the tree against an optional parent, adds it to that parent on
 * request, then calls bind. bind throws NullPointerException naming whichever of tl or
 * vp2_fragments it finds missing first.
 */
package com.elneren.browser.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxFragmentQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp2Fragments;

  public MaxFragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tl,
      @NonNull ViewPager2 vp2Fragments) {
    this.rootView = rootView;
    this.tl = tl;
    this.vp2Fragments = vp2Fragments;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies LayoutParams. The addView below attaches the
    // root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.max_fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxFragmentQrcodeBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks from here to the throw, and id then names the missing view.
    missingId: {
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(view, id);
      if (tl == null) {
        break missingId;
      }
      id = R.id.vp2_fragments;
      ViewPager2 vp2Fragments = ViewBindings.findChildViewById(view, id);
      if (vp2Fragments == null) {
        break missingId;
      }

      // Throws ClassCastException if view is not a ConstraintLayout.
      return new MaxFragmentQrcodeBinding((ConstraintLayout) view, tl, vp2Fragments);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
