/*
 * Gathers the views of an add-ons list screen under a CoordinatorLayout: a RecyclerView for
 * entries, a ProgressBar, a TextView for the empty message, and a nested binding for an overlay.
 * The nested binding is held as one object, so its own views are reached through
 * addonProgressOverlay rather than directly.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddOnsManagementBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addOnsEmptyMessage;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final ProgressBar addOnsProgressBar;

  @NonNull
  public final OverlayAddOnProgressBinding addonProgressOverlay;

  /**
   * All five references are stored unchanged. The overlay binding must already exist when this is
   * called.
   */
  public FragmentAddOnsManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addOnsEmptyMessage, @NonNull RecyclerView addOnsList,
      @NonNull ProgressBar addOnsProgressBar,
      @NonNull OverlayAddOnProgressBinding addonProgressOverlay) {
    this.rootView = rootView;
    this.addOnsEmptyMessage = addOnsEmptyMessage;
    this.addOnsList = addOnsList;
    this.addOnsProgressBar = addOnsProgressBar;
    this.addonProgressOverlay = addonProgressOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
