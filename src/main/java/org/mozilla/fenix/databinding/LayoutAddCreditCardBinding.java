/*
 * Wraps a credit-card-add layout, keeping the root ConstraintLayout returned by getRoot and a
 * second ConstraintLayout reference. Both are passed in by the caller with no lookup or check.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddCreditCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCreditCardLayout;

  /**
   * The two arguments may be the same view, since nothing here compares or validates them.
   */
  public LayoutAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCreditCardLayout) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
