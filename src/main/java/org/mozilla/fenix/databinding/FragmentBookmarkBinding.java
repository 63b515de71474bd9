/*
 * Binds a bookmarks screen whose CoordinatorLayout root holds one LinearLayout. Both references
 * come in through the constructor, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bookmarkLayout;

  /**
   * No lookup or check happens here. The caller must pass views from the matching layout.
   */
  public FragmentBookmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bookmarkLayout) {
    this.rootView = rootView;
    this.bookmarkLayout = bookmarkLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
