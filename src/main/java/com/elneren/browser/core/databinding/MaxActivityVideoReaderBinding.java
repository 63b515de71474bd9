package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elneren.browser.core.feature.status.detail.PlayerControlView;

/**
 * Holds final references to the video reader views. It has the same shape as the audio reader
 * binding, but adds rotate and send icons and has no title, artist, close or logo views.
 */
public final class MaxActivityVideoReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatSeekBar acsbSeekBar;

  @NonNull
  public final ConstraintLayout clToolBarLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PlayerControlView pcvController;

  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final TextView tvCurrentVideoTime;

  @NonNull
  public final TextView tvMaxVideoTime;

  /**
   * Four ImageView and two TextView arguments are positional, so a swap still compiles but binds
   * the wrong view. Nulls are not checked.
   */
  public MaxActivityVideoReaderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatSeekBar acsbSeekBar, @NonNull ConstraintLayout clToolBarLayout,
      @NonNull ImageView ivDownload, @NonNull ImageView ivRotate, @NonNull ImageView ivSend,
      @NonNull ImageView ivShare, @NonNull PlayerControlView pcvController,
      @NonNull PlayerView pvVideo, @NonNull TextView tvCurrentVideoTime,
      @NonNull TextView tvMaxVideoTime) {
    this.rootView_ = rootView_;
    this.acsbSeekBar = acsbSeekBar;
    this.clToolBarLayout = clToolBarLayout;
    this.ivDownload = ivDownload;
    this.ivRotate = ivRotate;
    this.ivSend = ivSend;
    this.ivShare = ivShare;
    this.pcvController = pcvController;
    this.pvVideo = pvVideo;
    this.tvCurrentVideoTime = tvCurrentVideoTime;
    this.tvMaxVideoTime = tvMaxVideoTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
