package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and two text views; in this class the root field is named rootView.
 */
public final class MaxActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Both TextView arguments share a type, so their order must match the fields.
   */
  public MaxActivityPdfReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
