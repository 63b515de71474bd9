/*
 * Groups the save-status view's root, remember checkbox and label, close image, and download and
 * gallery views into one object. It is built only through its constructor, so the caller supplies
 * every view already found.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MaxViewSaveStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final View vDownload;

  @NonNull
  public final View vGallery;

  public MaxViewSaveStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbRemember, @NonNull ImageView ivClose,
      @NonNull TextView tvRemember, @NonNull View vDownload, @NonNull View vGallery) {
    this.rootView = rootView;
    this.cbRemember = cbRemember;
    this.ivClose = ivClose;
    this.tvRemember = tvRemember;
    this.vDownload = vDownload;
    this.vGallery = vGallery;
  }

  /**
   * Returns the ConstraintLayout root typed as View, unlike the other bindings here, which return
   * the root's own type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
