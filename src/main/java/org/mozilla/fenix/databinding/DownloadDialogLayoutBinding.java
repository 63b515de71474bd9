/*
 * Holds final references to a ConstraintLayout root and five child views of a dialog layout. A
 * static bind builds an instance from an already inflated root by finding each child by ID. bind
 * checks the children in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. On success it passes the found views to the
 * constructor, which stores them as given.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;
import com.google.android.material.button.MaterialButton;

/**
 * DownloadDialogLayoutBinding holds direct references to the views of its layout.
 */
public final class DownloadDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton downloadDialogActionButton;

    @NonNull
    public final ImageButton downloadDialogCloseButton;

    @NonNull
    public final TextView downloadDialogFilename;

    @NonNull
    public final ImageView downloadDialogIcon;

    @NonNull
    public final TextView downloadDialogTitle;

    public DownloadDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton downloadDialogActionButton,
            @NonNull ImageButton downloadDialogCloseButton, @NonNull TextView downloadDialogFilename,
            @NonNull ImageView downloadDialogIcon, @NonNull TextView downloadDialogTitle) {
        this.rootView = rootView;
        this.downloadDialogActionButton = downloadDialogActionButton;
        this.downloadDialogCloseButton = downloadDialogCloseButton;
        this.downloadDialogFilename = downloadDialogFilename;
        this.downloadDialogIcon = downloadDialogIcon;
        this.downloadDialogTitle = downloadDialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DownloadDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it names the view that was not found.
    int id;
    // Labeled block: each break jumps past the return to the error path, so the first missing view
    // skips every remaining lookup.
    missingId: {
      id = R.id.download_dialog_action_button;
      // findChildViewById searches the root's descendants for the ID and returns null if none
      // matches.
      MaterialButton downloadDialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogActionButton == null) {
        break missingId;
      }
      id = R.id.download_dialog_close_button;
      ImageButton downloadDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogCloseButton == null) {
        break missingId;
      }
      id = R.id.download_dialog_filename;
      TextView downloadDialogFilename = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogFilename == null) {
        break missingId;
      }
      id = R.id.download_dialog_icon;
      ImageView downloadDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogIcon == null) {
        break missingId;
      }
      id = R.id.download_dialog_title;
      TextView downloadDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogTitle == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new DownloadDialogLayoutBinding((ConstraintLayout) rootView, downloadDialogActionButton, downloadDialogCloseButton, downloadDialogFilename, downloadDialogIcon, downloadDialogTitle);
    }
    // For example, if the first two lookups succeed and the filename view is absent, id still
    // holds R.id.download_dialog_filename. getResourceName then yields its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding whose fields hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
