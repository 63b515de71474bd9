/*
 * Keeps the RelativeLayout root and the title text of a start-download dialog. The constructor
 * also receives a close button, an action button and a description but does not store them, so
 * only the root and the title can be reached through this object.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class StartDownloadDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  public StartDownloadDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton startDownloadDialogClose, @NonNull Button makeDownloadAction,
      @NonNull TextView startDownloadDialogDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
