/*
 * Inflates the video reader layout with no parent and binds ten required child views beside the
 * root ConstraintLayout, among them a seek bar, a PlayerView and the app's PlayerControlView.
 * inflate tries each id in a fixed order and throws NullPointerException naming the first one
 * absent, so a returned binding has every field set. getRoot gives the caller the root to attach.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elneren.browser.core.feature.status.detail.PlayerControlView;
import com.elneren.browser.core.R;

public final class MaxActivityVideoReaderBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; the other fields are views found below it.
   */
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
   * Keeps the references without checks; only inflate ensures they are non-null and come from one
   * tree.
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

  @NonNull
  public static MaxActivityVideoReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, and its layout attributes
    // stay unapplied until it is attached.
    View rootView = inflater.inflate(R.layout.max_activity_video_reader, null, false);
    int id;
    // A null lookup breaks from this block, skips the return and lands on the throw with id still
    // naming the view sought.
    missingId: {
      id = R.id.acsb_seek_bar;
      // The generic result is cast to AppCompatSeekBar at this assignment, so a view of another
      // class at this id throws ClassCastException rather than breaking.
      AppCompatSeekBar acsbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (acsbSeekBar == null) {
        break missingId;
      }
      id = R.id.cl_tool_bar_layout;
      ConstraintLayout clToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clToolBarLayout == null) {
        break missingId;
      }
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }
      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }
      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      // The expected class is the PlayerControlView imported from the app's status detail package.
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
      id = R.id.tv_current_video_time;
      TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTime == null) {
        break missingId;
      }
      id = R.id.tv_max_video_time;
      TextView tvMaxVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVideoTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The four ImageViews share a type, so
      // swapping two would compile and bind the wrong view.
      return new MaxActivityVideoReaderBinding((ConstraintLayout) rootView, acsbSeekBar,
          clToolBarLayout, ivDownload, ivRotate, ivSend, ivShare, pcvController, pvVideo,
          tvCurrentVideoTime, tvMaxVideoTime);
    }
    // For example, with iv_rotate absent, the three lookups before it succeed, id equals
    // R.id.iv_rotate, and the message ends with a resource name ending in id/iv_rotate.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
