/*
 * Keeps the locale settings screen's ConstraintLayout root and its FrameLayout container in final
 * fields set once by the constructor, and getRoot returns that root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocaleSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout localeContainer;

  public FragmentLocaleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout localeContainer) {
    this.rootView = rootView;
    this.localeContainer = localeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
