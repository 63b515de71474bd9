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
 * Holds final references to the views of the audio reader screen. Each field is set once in the
 * constructor and never reassigned.
 */
public final class MaxActivityAudioReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatSeekBar acsbSeekBar;

  @NonNull
  public final ConstraintLayout clToolBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PlayerControlView pcvController;

  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share a type, so swapping two ImageView or TextView
   * arguments still compiles but binds the wrong view. Nulls are not checked here.
   */
  public MaxActivityAudioReaderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatSeekBar acsbSeekBar, @NonNull ConstraintLayout clToolBarLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivDownload, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShare, @NonNull PlayerControlView pcvController,
      @NonNull PlayerView pvVideo, @NonNull TextView tvArtist, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvMaxTime, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.acsbSeekBar = acsbSeekBar;
    this.clToolBarLayout = clToolBarLayout;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.pcvController = pcvController;
    this.pvVideo = pvVideo;
    this.tvArtist = tvArtist;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMaxTime = tvMaxTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top-level ConstraintLayout passed first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }
}
