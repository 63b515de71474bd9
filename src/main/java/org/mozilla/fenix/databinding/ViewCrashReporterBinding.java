/*
 * Exposes the views of a crash-reporter panel under a ConstraintLayout root: close-tab and
 * restore-tab buttons, a send-crash checkbox and a title, each held in a final field. The
 * constructor assigns each view as passed, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewCrashReporterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeTabButton;

  @NonNull
  public final Button restoreTabButton;

  @NonNull
  public final CheckBox sendCrashCheckbox;

  @NonNull
  public final TextView title;

  /**
   * Performs no validation; each argument goes straight into the field of the same name, so a null
   * passed here stays null despite the annotations.
   */
  public ViewCrashReporterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeTabButton, @NonNull Button restoreTabButton,
      @NonNull CheckBox sendCrashCheckbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeTabButton = closeTabButton;
    this.restoreTabButton = restoreTabButton;
    this.sendCrashCheckbox = sendCrashCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
