/*
 * Holds a NestedScrollView root and one FrameLayout, cookieBannerDetailsInfoLayout. Both are
 * passed to the constructor, and getRoot returns the scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCookieBannerHandlingDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout cookieBannerDetailsInfoLayout;

  /**
   * Stores both references as given, with no lookup or check.
   */
  public FragmentCookieBannerHandlingDetailsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout cookieBannerDetailsInfoLayout) {
    this.rootView = rootView;
    this.cookieBannerDetailsInfoLayout = cookieBannerDetailsInfoLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
