/*
 * Holds the credit-card list screen's RecyclerView, its progress bar and a nested binding for the
 * add-card button, all under a ConstraintLayout root. getRoot returns that root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ComponentCreditCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as another binding class rather than a view, so the views of the add-card button are
   * reached through that object's members.
   */
  @NonNull
  public final LayoutAddCreditCardBinding addCreditCardButton;

  @NonNull
  public final RecyclerView creditCardsList;

  @NonNull
  public final ProgressBar progressBar;

  public ComponentCreditCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddCreditCardBinding addCreditCardButton,
      @NonNull RecyclerView creditCardsList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addCreditCardButton = addCreditCardButton;
    this.creditCardsList = creditCardsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
