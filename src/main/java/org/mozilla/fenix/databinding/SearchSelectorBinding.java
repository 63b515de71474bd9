/*
 * Holds a search selector's root, typed as a plain View, and its ShapeableImageView icon, both
 * given by the caller. getRoot returns that root unchanged.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SearchSelectorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShapeableImageView icon;

  public SearchSelectorBinding(@NonNull View rootView, @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
