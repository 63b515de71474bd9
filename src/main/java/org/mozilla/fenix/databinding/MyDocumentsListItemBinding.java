/*
 * Holds a document list row's root layout and its three text views for file name, size and
 * last-modified value, all passed in by the caller. getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MyDocumentsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLastModified;

  public MyDocumentsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvLastModified) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvLastModified = tvLastModified;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
