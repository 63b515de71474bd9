/*
 * Holds typed references to a list item's views, so callers reach the title text through a field
 * instead of looking it up by ID. getRoot returns the ConstraintLayout passed in as the item's
 * root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AboutListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutItemTitle;

  public AboutListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutItemTitle) {
    this.rootView = rootView;
    this.aboutItemTitle = aboutItemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
