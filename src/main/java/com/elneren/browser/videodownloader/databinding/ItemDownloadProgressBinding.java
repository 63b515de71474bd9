/*
 * Creates the binding for the item_download_progress row, by inflating the layout or by binding an
 * existing view. It keeps the row root and eight children in final fields: a control button,
 * cancel and cover images, two progress bars and three text views. inflate always inflates
 * detached, may attach the root itself, then hands the root to bind, so bind builds every binding.
 * bind looks up the eight ids in a fixed order and throws a NullPointerException naming the first
 * that is missing, so a returned binding never holds a null view.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

/**
 * View binding for an in-progress download list item. None of the views may be null.
 */
public final class ItemDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemButtonControl;

  @NonNull
  public final ImageView itemImageCancel;

  @NonNull
  public final ImageView itemImageCover;

  @NonNull
  public final ProgressBar itemProgress;

  /**
   * itemProgressParsing is a second ProgressBar, separate from itemProgress; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ProgressBar itemProgressParsing;

  @NonNull
  public final TextView itemTextPercentage;

  @NonNull
  public final TextView itemTextStatus;

  @NonNull
  public final TextView itemTextTitle;

  public ItemDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemButtonControl, @NonNull ImageView itemImageCancel,
      @NonNull ImageView itemImageCover, @NonNull ProgressBar itemProgress,
      @NonNull ProgressBar itemProgressParsing, @NonNull TextView itemTextPercentage,
      @NonNull TextView itemTextStatus, @NonNull TextView itemTextTitle) {
    this.rootView = rootView;
    this.itemButtonControl = itemButtonControl;
    this.itemImageCancel = itemImageCancel;
    this.itemImageCover = itemImageCover;
    this.itemProgress = itemProgress;
    this.itemProgressParsing = itemProgressParsing;
    this.itemTextPercentage = itemTextPercentage;
    this.itemTextStatus = itemTextStatus;
    this.itemTextTitle = itemTextTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the row root itself instead of the parent, and the
    // parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_download_progress, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind inflates nothing, so it can be used on a row view built elsewhere, as long as the view is
   * a ConstraintLayout holding all eight ids. Each call repeats every lookup.
   */
  @NonNull
  public static ItemDownloadProgressBinding bind(@NonNull View rootView) {
    // id is updated before each lookup because the throw reads it. For example, a row missing
    // item_text_status passes six lookups, fails the seventh, and the message ends in
    // id/item_text_status.
    int id = R.id.item_button_control;
    missingId: {
      ImageButton itemButtonControl = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonControl == null) {
        break missingId;
      }
      id = R.id.item_image_cancel;
      ImageView itemImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCancel == null) {
        break missingId;
      }
      id = R.id.item_image_cover;
      ImageView itemImageCover = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCover == null) {
        break missingId;
      }
      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }
      id = R.id.item_progress_parsing;
      ProgressBar itemProgressParsing = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressParsing == null) {
        break missingId;
      }
      id = R.id.item_text_percentage;
      TextView itemTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemTextPercentage == null) {
        break missingId;
      }
      id = R.id.item_text_status;
      TextView itemTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTextStatus == null) {
        break missingId;
      }
      id = R.id.item_text_title;
      TextView itemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTitle == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new ItemDownloadProgressBinding((ConstraintLayout) rootView, itemButtonControl, itemImageCancel, itemImageCover, itemProgress, itemProgressParsing, itemTextPercentage, itemTextStatus, itemTextTitle);
    }
    // Reached only through a break; getResourceName uses rootView's resources to give the readable
    // name of the missing id.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
