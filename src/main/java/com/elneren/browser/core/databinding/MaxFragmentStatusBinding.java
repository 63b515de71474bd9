/*
 * Inflates the status fragment layout and binds two nested ConstraintLayouts, two plain Views and
 * a ViewPager2 beside the root ConstraintLayout. A single inflate method creates the tree, adds it
 * to the parent when asked, then looks the ids up in a fixed order. At the first missing id it
 * throws NullPointerException naming it.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxFragmentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clDownloaded;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final View vDownloaded;

  @NonNull
  public final View vStatus;

  @NonNull
  public final ViewPager2 vp2Fragments;

  public MaxFragmentStatusBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clDownloaded, @NonNull ConstraintLayout clStatus,
      @NonNull View vDownloaded, @NonNull View vStatus, @NonNull ViewPager2 vp2Fragments) {
    this.rootView_ = rootView_;
    this.clDownloaded = clDownloaded;
    this.clStatus = clStatus;
    this.vDownloaded = vDownloaded;
    this.vStatus = vStatus;
    this.vp2Fragments = vp2Fragments;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxFragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root out of parent; here the parent only provides LayoutParams.
    View rootView = inflater.inflate(R.layout.max_fragment_status, parent, false);
    // Needs a non-null parent when true. Adding precedes the lookups, so a missing view leaves the
    // root attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A null lookup breaks from here to the throw, and id then names the missing view.
    missingId: {
      id = R.id.cl_downloaded;
      ConstraintLayout clDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (clDownloaded == null) {
        break missingId;
      }
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }
      id = R.id.v_downloaded;
      View vDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (vDownloaded == null) {
        break missingId;
      }
      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }
      id = R.id.vp2_fragments;
      ViewPager2 vp2Fragments = ViewBindings.findChildViewById(rootView, id);
      if (vp2Fragments == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new MaxFragmentStatusBinding((ConstraintLayout) rootView, clDownloaded, clStatus,
          vDownloaded, vStatus, vp2Fragments);
    }
    // For example, if cl_downloaded and cl_status are found but v_downloaded is not, id equals
    // R.id.v_downloaded and the message names it.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
