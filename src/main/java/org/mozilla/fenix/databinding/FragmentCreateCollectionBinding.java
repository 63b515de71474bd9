/*
 * Wraps a FrameLayout root and an inner FrameLayout, createCollectionWrapper. The caller passes
 * both, and getRoot returns the outer one.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreateCollectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout createCollectionWrapper;

  /**
   * Both arguments share a type, so swapping them compiles. The first is always stored as the
   * root.
   */
  public FragmentCreateCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createCollectionWrapper) {
    this.rootView = rootView;
    this.createCollectionWrapper = createCollectionWrapper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
