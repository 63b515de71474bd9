/*
 * Inflates the max_item_status_detail layout and binds a preview image, a player control view and
 * a PlayerView from ExoPlayer. inflate checks them in the order preview, controller, video and
 * throws naming the first missing one. Otherwise it returns a binding that only holds the
 * references.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elneren.browser.core.feature.status.detail.PlayerControlView;
import com.elneren.browser.core.R;

public final class MaxItemStatusDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Its type is the app's own control class, so the layout must declare that class for this id or
   * the lookup fails its cast.
   */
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

  @NonNull
  public static MaxItemStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because of the addView call below.
    View rootView = inflater.inflate(R.layout.max_item_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }
      id = R.id.pcv_controller;
      PlayerControlView pcvController = ViewBindings.findChildViewById(rootView, id);
      if (pcvController == null) {
        break missingId;
      }
      id = R.id.pv_video;
      PlayerView pvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvVideo == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the three children are found below it,
      // never at the root itself.
      return new MaxItemStatusDetailBinding((ConstraintLayout) rootView, ivPreview, pcvController,
          pvVideo);
    }
    // id names the first of preview, controller or video that was not found.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
