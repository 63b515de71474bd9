/*
 * Keeps a single root ConstraintLayout for a login-add layout and returns it from getRoot, so
 * callers can attach or inspect that view tree through the ViewBinding interface.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAddLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
