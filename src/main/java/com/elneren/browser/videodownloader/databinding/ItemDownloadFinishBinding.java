/*
 * Creates the binding for the item_download_finish row, by inflating the layout or by binding an
 * existing view, and keeps the row root plus an image button, a cover image and four text views.
 * inflate always inflates detached and may attach the root itself, then delegates to bind, so bind
 * produces every binding. bind resolves six child ids in a fixed order. The first missing id ends
 * in a NullPointerException with that id's resource name.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

/**
 * View binding for a finished-download list item. None of the views may be null. getRoot returns
 * the item's root layout.
 */
public final class ItemDownloadFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemButtonControl;

  @NonNull
  public final ImageView itemImageCover;

  @NonNull
  public final TextView itemTextTitle;

  @NonNull
  public final TextView textExtension;

  @NonNull
  public final TextView textPixels;

  @NonNull
  public final TextView textSize;

  public ItemDownloadFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemButtonControl, @NonNull ImageView itemImageCover,
      @NonNull TextView itemTextTitle, @NonNull TextView layoutFileInfo,
      @NonNull TextView textExtension, @NonNull TextView textPixels) {
    this.rootView = rootView;
    this.itemButtonControl = itemButtonControl;
    this.itemImageCover = itemImageCover;
    this.itemTextTitle = itemTextTitle;
    this.textExtension = layoutFileInfo;
    this.textPixels = textExtension;
    this.textSize = textPixels;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the row root itself rather than the parent, which bind needs; the
    // parent, if any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_download_finish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind repeats all six lookups on each call, so keeping the returned binding with the row avoids
   * searching the tree again; rootView must be a ConstraintLayout.
   */
  @NonNull
  public static ItemDownloadFinishBinding bind(@NonNull View rootView) {
    // id is set before each lookup because the throw reads it; a row lacking text_size fails only
    // after the five earlier lookups succeed.
    int id = R.id.item_button_control;
    missingId: {
      ImageButton itemButtonControl = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonControl == null) {
        break missingId;
      }
      id = R.id.item_image_cover;
      ImageView itemImageCover = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCover == null) {
        break missingId;
      }
      id = R.id.item_text_title;
      TextView itemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTitle == null) {
        break missingId;
      }
      id = R.id.text_extension;
      TextView textExtension = ViewBindings.findChildViewById(rootView, id);
      if (textExtension == null) {
        break missingId;
      }
      id = R.id.text_pixels;
      TextView textPixels = ViewBindings.findChildViewById(rootView, id);
      if (textPixels == null) {
        break missingId;
      }
      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemDownloadFinishBinding((ConstraintLayout) rootView, itemButtonControl, itemImageCover, itemTextTitle, textExtension, textPixels, textSize);
    }
    // Reached only through a break; the message uses rootView's resources to name the missing id.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
