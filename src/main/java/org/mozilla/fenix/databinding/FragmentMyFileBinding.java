/*
 * Binds the my-file screen: two ConstraintLayout rows for all files and media files, each with a
 * TextView for its count, under a ConstraintLayout root. The constructor stores the views as
 * given, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allFilesTextCount;

  @NonNull
  public final ConstraintLayout layoutAllFiles;

  @NonNull
  public final ConstraintLayout layoutMediaFile;

  @NonNull
  public final TextView mediaFilesTextCount;

  /**
   * ConstraintLayout and TextView parameters alternate, so the argument order decides which row
   * and which count each field names.
   */
  public FragmentMyFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allFilesTextCount, @NonNull ConstraintLayout layoutAllFiles,
      @NonNull ConstraintLayout layoutMediaFile, @NonNull TextView mediaFilesTextCount) {
    this.rootView = rootView;
    this.allFilesTextCount = allFilesTextCount;
    this.layoutAllFiles = layoutAllFiles;
    this.layoutMediaFile = layoutMediaFile;
    this.mediaFilesTextCount = mediaFilesTextCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
