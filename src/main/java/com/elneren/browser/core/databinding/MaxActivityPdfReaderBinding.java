/*
 * Inflates the PDF reader layout with no parent and binds its two required text views beside the
 * root ConstraintLayout. inflate checks tv_file_name, then tv_file_size, and throws
 * NullPointerException naming whichever is absent first, so a returned binding holds both.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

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

  @NonNull
  public static MaxActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.max_activity_pdf_reader, null, false);
    int id;
    // A failed lookup leaves this block by break and bypasses the return; id still holds the
    // missing view's id for the message.
    missingId: {
      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }
      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new MaxActivityPdfReaderBinding((ConstraintLayout) rootView, tvFileName, tvFileSize);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
