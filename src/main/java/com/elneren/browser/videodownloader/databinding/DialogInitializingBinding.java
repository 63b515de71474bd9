/*
 * Inflates the dialog_initializing layout with no parent and keeps its root, a confirm button, a
 * progress bar and a text view in final fields, so callers reach them without repeated lookups.
 * inflate checks each child id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

/**
 * View binding for the initializing dialog. None of the views may be null, and getRoot returns the
 * rootView passed in.
 */
public final class DialogInitializingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ProgressBar progressInitializing;

  @NonNull
  public final TextView textPercentage;

  public DialogInitializingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ProgressBar progressInitializing,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.progressInitializing = progressInitializing;
    this.textPercentage = textMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, as the content of a dialog.
   */
  @NonNull
  public static DialogInitializingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and false leaves
    // the view detached for the caller to place.
    View view = inflater.inflate(R.layout.dialog_initializing, null, false);
    // id is set before each lookup because the throw below reads it; a layout lacking
    // progress_initializing leaves the block with id still equal to that id.
    int id = R.id.button_confirm;
    missingId: {
      Button buttonConfirm = ViewBindings.findChildViewById(view, id);
      if (buttonConfirm == null) {
        break missingId;
      }
      id = R.id.progress_initializing;
      ProgressBar progressInitializing = ViewBindings.findChildViewById(view, id);
      if (progressInitializing == null) {
        break missingId;
      }
      id = R.id.text_percentage;
      TextView textPercentage = ViewBindings.findChildViewById(view, id);
      if (textPercentage == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new DialogInitializingBinding((ConstraintLayout) view, buttonConfirm,
          progressInitializing, textPercentage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
