/*
 * Keeps a tab tray dialog's outer CoordinatorLayout root and an inner CoordinatorLayout for tabs,
 * both set once in the constructor, with getRoot returning the outer one.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabTrayDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout tabLayout;

  public FragmentTabTrayDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
