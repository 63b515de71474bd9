/*
 * Inflates item_bottomsheet_videoformats under an optional ConstraintLayout parent and keeps its
 * root, a checker image and two text views in final fields. inflate needs four child ids, checked
 * in order, and throws a NullPointerException naming the first that is missing.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

public final class ItemBottomsheetVideoformatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChecker;

  @NonNull
  public final TextView textFormatSize;

  @NonNull
  public final TextView textFormatTitle;

  public ItemBottomsheetVideoformatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChecker, @NonNull TextView layoutItemRoot,
      @NonNull TextView textFormatSize) {
    this.rootView = rootView;
    this.imageChecker = imageChecker;
    this.textFormatSize = layoutItemRoot;
    this.textFormatTitle = textFormatSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetVideoformatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ConstraintLayout parent) {
    // When parent is given, the item's LayoutParams are built by that ConstraintLayout from the
    // layout_ attributes; false means the item is never attached here.
    View view = inflater.inflate(R.layout.item_bottomsheet_videoformats, parent, false);
    // id is set before each lookup so the throw can name the view that returned null.
    int id = R.id.image_checker;
    missingId: {
      ImageView imageChecker = ViewBindings.findChildViewById(view, id);
      if (imageChecker == null) {
        break missingId;
      }
      // layout_item_root must also exist below the root as a ConstraintLayout, or inflate throws.
      id = R.id.layout_item_root;
      ConstraintLayout layoutItemRoot = ViewBindings.findChildViewById(view, id);
      if (layoutItemRoot == null) {
        break missingId;
      }
      id = R.id.text_format_size;
      TextView textFormatSize = ViewBindings.findChildViewById(view, id);
      if (textFormatSize == null) {
        break missingId;
      }
      id = R.id.text_format_title;
      TextView textFormatTitle = ViewBindings.findChildViewById(view, id);
      if (textFormatTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemBottomsheetVideoformatsBinding((ConstraintLayout) view, imageChecker,
          textFormatSize, textFormatTitle);
    }
    // Reached only through a break, with id naming the failed lookup.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
