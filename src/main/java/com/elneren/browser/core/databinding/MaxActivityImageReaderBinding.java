/*
 * Inflates the image reader layout with no parent and binds five required child views plus the
 * root, which is stored twice, as rootView_ and as rootView. inflate looks the ids up in order and
 * throws NullPointerException naming the first one it cannot find, so every field of a returned
 * binding is set.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.elneren.browser.core.R;

public final class MaxActivityImageReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final BigImageView bivImage;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView_: inflate passes the one cast root for both, so either field reaches
   * the top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat scBackgroundColor;

  public MaxActivityImageReaderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BigImageView bivImage, @NonNull ImageView ivDownload, @NonNull ImageView ivSend,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat scBackgroundColor) {
    this.rootView_ = rootView_;
    this.bivImage = bivImage;
    this.ivDownload = ivDownload;
    this.ivSend = ivSend;
    this.ivShare = ivShare;
    this.rootView = rootView;
    this.scBackgroundColor = scBackgroundColor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and the caller is responsible for attaching it.
    View rootView = inflater.inflate(R.layout.max_activity_image_reader, null, false);
    int id;
    // Any failed lookup breaks from here to the throw, and id then still names the view that was
    // missing.
    missingId: {
      id = R.id.biv_image;
      BigImageView bivImage = ViewBindings.findChildViewById(rootView, id);
      if (bivImage == null) {
        break missingId;
      }
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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
      id = R.id.sc_background_color;
      // Last lookup. If only sc_background_color is absent, the four earlier views are found, id
      // equals R.id.sc_background_color and the message names it.
      SwitchCompat scBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (scBackgroundColor == null) {
        break missingId;
      }

      // rootView is cast twice to fill both root fields; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new MaxActivityImageReaderBinding((ConstraintLayout) rootView, bivImage, ivDownload,
          ivSend, ivShare, (ConstraintLayout) rootView, scBackgroundColor);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
