/*
 * Gives typed access to a library site row: favicon, icon switcher, overflow button, title and URL
 * text. bind resolves children under the root in a fixed order and jumps to a shared error path at
 * the first null, where the failed ID's resource name goes into a NullPointerException. When every
 * lookup succeeds it casts the root to ConstraintLayout and builds the object. The constructor
 * only stores references, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elneren.browser.R;

public final class LibrarySiteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView favicon;

  @NonNull
  public final ImageSwitcher icon;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public LibrarySiteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView favicon, @NonNull ImageSwitcher icon,
      @NonNull ImageButton overflowMenu, @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.favicon = favicon;
    this.icon = icon;
    this.overflowMenu = overflowMenu;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A row is accepted only if every looked-up child exists. Checking stops at the first missing
   * one, so later IDs are not reported in the same failure.
   */
  @NonNull
  public static LibrarySiteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.favicon;
      ShapeableImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      // Fully qualified, this refers to the same R class imported above.
      id = com.elneren.browser.R.id.icon;
      ImageSwitcher icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = com.elneren.browser.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child lookup passed.
      return new LibrarySiteItemBinding((ConstraintLayout) rootView, favicon, icon, overflowMenu,
          title, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
