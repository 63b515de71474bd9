/*
 * Inflates fragment_dlp_format_chooser with no parent and keeps its root and seven children in
 * final fields: a Flow, two image views, a nested ConstraintLayout, two text views and a separator
 * view. inflate resolves the children one by one in a fixed order. The first absent id stops the
 * sequence and ends in a NullPointerException carrying that id's resource name, so a binding that
 * is returned has every field set.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

public final class FragmentDlpFormatChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow flowFormatsVideo;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewSeparator;

  public FragmentDlpFormatChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowFormatsVideo, @NonNull ImageView imageClose, @NonNull ImageView imageCover,
      @NonNull ConstraintLayout layoutConstraint, @NonNull TextView textDownload,
      @NonNull TextView textTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.flowFormatsVideo = flowFormatsVideo;
    this.imageClose = imageClose;
    this.imageCover = imageCover;
    this.layoutConstraint = layoutConstraint;
    this.textDownload = textDownload;
    this.textTitle = textTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlpFormatChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes, and false
    // leaves attaching the view to the caller.
    View view = inflater.inflate(R.layout.fragment_dlp_format_chooser, null, false);
    // id is written before each lookup because the throw reads it; a missing view_separator is
    // found only after the six earlier lookups have succeeded.
    int id = R.id.flow_formats_video;
    missingId: {
      Flow flowFormatsVideo = ViewBindings.findChildViewById(view, id);
      if (flowFormatsVideo == null) {
        break missingId;
      }
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(view, id);
      if (imageClose == null) {
        break missingId;
      }
      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(view, id);
      if (imageCover == null) {
        break missingId;
      }
      // The lookup searches below the root, so layout_constraint must be a ConstraintLayout nested
      // inside the root, not the root itself.
      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(view, id);
      if (layoutConstraint == null) {
        break missingId;
      }
      id = R.id.text_download;
      TextView textDownload = ViewBindings.findChildViewById(view, id);
      if (textDownload == null) {
        break missingId;
      }
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(view, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(view, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentDlpFormatChooserBinding((ConstraintLayout) view, flowFormatsVideo,
          imageClose, imageCover, layoutConstraint, textDownload, textTitle, viewSeparator);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
