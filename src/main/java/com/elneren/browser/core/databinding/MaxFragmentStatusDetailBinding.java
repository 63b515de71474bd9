/*
 * Binds the views of the max_fragment_status_detail layout into one object of public final fields.
 * inflate creates the layout and attaches it if asked. It then looks up each required view by id
 * in a fixed order; the first one not found stops the search and raises an exception that names
 * it. The toolbar is an included sub-layout, so its view goes to MaxViewToolBarBinding.bind and
 * the field holds that nested binding instead of a plain view. Once built, the object only hands
 * out references and keeps no other state.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.browser.core.R;

/**
 * Implements ViewBinding, so callers can reach the root generically through getRoot.
 */
public final class MaxFragmentStatusDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatSeekBar acsbSeekBar;

  @NonNull
  public final Button bDelete;

  @NonNull
  public final Button bSave;

  @NonNull
  public final Button bSend;

  @NonNull
  public final Button bShare;

  @NonNull
  public final ConstraintLayout clToolBarLayout;

  @NonNull
  public final ConstraintLayout clTour;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final TextView tvCurrentVideoTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMaxVideoTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShare;

  /**
   * A nested binding for the included toolbar, not a View; the toolbar's inner views are reached
   * through that binding.
   */
  @NonNull
  public final MaxViewToolBarBinding vToolBar;

  @NonNull
  public final ViewPager2 vp2Status;

  /**
   * Stores each reference as given, with no checks. inflate is the path that guarantees every
   * argument was found, so a direct caller must supply non-null views itself.
   */
  public MaxFragmentStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar acsbSeekBar, @NonNull Button bDelete, @NonNull Button bSave,
      @NonNull Button bSend, @NonNull Button bShare, @NonNull ConstraintLayout clToolBarLayout,
      @NonNull ConstraintLayout clTour, @NonNull LottieAnimationView lavLoading,
      @NonNull TextView tvCurrentVideoTime, @NonNull TextView tvDelete,
      @NonNull TextView tvMaxVideoTime, @NonNull TextView tvSave, @NonNull TextView tvSend,
      @NonNull TextView tvShare, @NonNull MaxViewToolBarBinding vToolBar,
      @NonNull ViewPager2 vp2Status) {
    this.rootView_ = rootView;
    this.acsbSeekBar = acsbSeekBar;
    this.bDelete = bDelete;
    this.bSave = bSave;
    this.bSend = bSend;
    this.bShare = bShare;
    this.clToolBarLayout = clToolBarLayout;
    this.clTour = clTour;
    this.lavLoading = lavLoading;
    this.tvCurrentVideoTime = tvCurrentVideoTime;
    this.tvDelete = tvDelete;
    this.tvMaxVideoTime = tvMaxVideoTime;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.tvShare = tvShare;
    this.vToolBar = vToolBar;
    this.vp2Status = vp2Status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * the view is added with parent.addView; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static MaxFragmentStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the view is added below, and only on request.
    View rootView = inflater.inflate(R.layout.max_fragment_status_detail, parent, false);
    // The view is attached before the lookups, so if a required child is missing the exception is
    // thrown with the view already inside the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // After a break, id still holds the id tried last, which is the view that was not found.
    int id;
    // Each break leaves this labelled block and falls through to the throw; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.acsb_seek_bar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. The result type is inferred from the
      // variable, so a view with this id but another class fails here with ClassCastException.
      AppCompatSeekBar acsbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (acsbSeekBar == null) {
        break missingId;
      }
      id = R.id.b_delete;
      Button bDelete = ViewBindings.findChildViewById(rootView, id);
      if (bDelete == null) {
        break missingId;
      }
      id = R.id.b_save;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }
      id = R.id.b_send;
      Button bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }
      id = R.id.b_share;
      Button bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }
      id = R.id.cl_tool_bar_layout;
      ConstraintLayout clToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clToolBarLayout == null) {
        break missingId;
      }
      id = R.id.cl_tour;
      ConstraintLayout clTour = ViewBindings.findChildViewById(rootView, id);
      if (clTour == null) {
        break missingId;
      }
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }
      id = R.id.tv_current_video_time;
      TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTime == null) {
        break missingId;
      }
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }
      id = R.id.tv_max_video_time;
      TextView tvMaxVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVideoTime == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }
      id = R.id.v_tool_bar;
      // Looked up as a plain View because it is the root of an included layout and is wrapped on
      // the next step.
      View vToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vToolBar == null) {
        break missingId;
      }
      // The nested binding is built before the view pager lookup, so anything it throws surfaces
      // ahead of a missing vp2_status.
      MaxViewToolBarBinding binding_vToolBar = MaxViewToolBarBinding.bind(vToolBar);
      id = R.id.vp2_status;
      ViewPager2 vp2Status = ViewBindings.findChildViewById(rootView, id);
      if (vp2Status == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class fails
      // with ClassCastException.
      return new MaxFragmentStatusDetailBinding((ConstraintLayout) rootView, acsbSeekBar, bDelete,
          bSave, bSend, bShare, clToolBarLayout, clTour, lavLoading, tvCurrentVideoTime, tvDelete,
          tvMaxVideoTime, tvSave, tvSend, tvShare, binding_vToolBar, vp2Status);
    }
    // getResourceName turns the int id into its full package:id/entry name. For example, when the
    // delete button is absent the name ends in id/b_delete, so the message shows which view the
    // layout lacks.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
