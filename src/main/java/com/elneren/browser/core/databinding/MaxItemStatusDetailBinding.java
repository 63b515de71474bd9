package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elneren.browser.core.feature.status.detail.PlayerControlView;

/**
 * View references for one status detail page. pcvController is the app's own PlayerControlView
 * from feature.status.detail, not the ExoPlayer UI class of the same name, so the import must stay
 * as written.
 */
public final class MaxItemStatusDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final PlayerControlView pcvController;

  @NonNull
  public final PlayerView pvVideo;

  public MaxItemStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull PlayerControlView pcvController,
      @NonNull PlayerView pvVideo) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.pcvController = pcvController;
    this.pvVideo = pvVideo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
