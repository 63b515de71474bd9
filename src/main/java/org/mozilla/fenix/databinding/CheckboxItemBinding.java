/*
 * Builds a binding for a checkbox item from a view that is already inflated. bind checks that a
 * checkmark child exists, then wraps the root, which also serves as the selected mask. If the
 * checkmark is missing, construction stops with a NullPointerException that names the resource.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When created through bind, this is the same object as rootView, so changing the mask's
   * visibility or background changes the whole item.
   */
  @NonNull
  public final FrameLayout selectedMask;

  public CheckboxItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout selectedMask) {
    this.rootView = rootView;
    this.selectedMask = selectedMask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // Set only on the failure path, to the ID of the view that was not found.
    int id;
    // The labeled block lets a failed lookup break out to the shared error code below, while the
    // success path returns from inside the block.
    missingId: {
      ImageView checkmark = ViewBindings.findChildViewById(rootView, R.id.checkmark);
      if (checkmark == null) {
        id = R.id.checkmark;
        break missingId;
      }

      // The root itself must be a FrameLayout. A root of any other type fails this cast with a
      // ClassCastException.
      FrameLayout selectedMask = (FrameLayout) rootView;

      return new CheckboxItemBinding((FrameLayout) rootView, selectedMask);
    }
    // Turns the numeric ID into its full resource name, so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
