package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds direct references to the views of the status detail fragment layout, so callers skip
 * repeated lookups. Every field is final, set once in the constructor, and annotated as never
 * null.
 */
public final class MaxFragmentStatusDetailBinding implements ViewBinding {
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
   * This is the binding of an included layout, not a view. Use vToolBar.getRoot() to reach its
   * root view, which sits inside rootView_.
   */
  @NonNull
  public final MaxViewToolBarBinding vToolBar;

  @NonNull
  public final ViewPager2 vp2Status;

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
}
