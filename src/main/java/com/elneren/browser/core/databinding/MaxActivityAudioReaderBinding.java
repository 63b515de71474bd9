/*
 * Inflates the audio reader layout with no parent and gathers its twelve required child views into
 * final fields, so callers reach each view through one object instead of repeated lookups. The
 * static inflate method is the only way to get an instance here. It looks each id up in a fixed
 * order and, at the first id it cannot find, throws NullPointerException naming that id. A
 * returned binding therefore never holds a null view, and getRoot hands back the top
 * ConstraintLayout for the caller to attach.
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

public final class MaxActivityAudioReaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every other field is a view found
   * below it.
   */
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
   * Stores the views as given without checking them; inflate is the path that ensures none is null
   * and that each sits under rootView_.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActivityAudioReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a root that has no parent, so the layout_
    // attributes on the root element get no LayoutParams until the caller attaches it.
    View rootView = inflater.inflate(R.layout.max_activity_audio_reader, null, false);
    // Holds the id of the lookup in progress, so after a failed lookup it still names that view
    // for the throw below.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw and skips the
    // constructor; the return inside runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.acsb_seek_bar;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking.
      AppCompatSeekBar acsbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (acsbSeekBar == null) {
        break missingId;
      }
      id = R.id.cl_tool_bar_layout;
      ConstraintLayout clToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clToolBarLayout == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      // PlayerControlView resolves to the import from the app's status detail package, so the view
      // at this id must be an instance of that class.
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
      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }
      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.tv_max_time;
      TextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Arguments must follow
      // the constructor's parameter order: several neighbours share a type, so a swap would still
      // compile.
      return new MaxActivityAudioReaderBinding((ConstraintLayout) rootView, acsbSeekBar,
          clToolBarLayout, ivClose, ivDownload, ivLogo, ivShare, pcvController, pvVideo, tvArtist,
          tvCurrentTime, tvMaxTime, tvTitle);
    }
    // Reached only through a break. For example, if acsb_seek_bar and cl_tool_bar_layout are found
    // but iv_close is not, id equals R.id.iv_close and the message is "Missing required view with
    // ID: " followed by a name ending in id/iv_close.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
