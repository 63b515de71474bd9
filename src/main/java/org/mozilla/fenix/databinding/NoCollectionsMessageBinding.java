/*
 * Holds the empty-collections message views: a root layout, an add-tabs button, header and
 * description text, and an image button. The constructor stores the five references the caller
 * gives it and getRoot returns the root, so any click handling or text setting happens in the
 * calling code.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class NoCollectionsMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTabsToCollectionsButton;

  @NonNull
  public final TextView noCollectionsDescription;

  @NonNull
  public final TextView noCollectionsHeader;

  @NonNull
  public final AppCompatImageButton removeCollectionPlaceholder;

  /**
   * Argument order follows the field order, and every reference is stored without checks.
   */
  public NoCollectionsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTabsToCollectionsButton,
      @NonNull TextView noCollectionsDescription, @NonNull TextView noCollectionsHeader,
      @NonNull AppCompatImageButton removeCollectionPlaceholder) {
    this.rootView = rootView;
    this.addTabsToCollectionsButton = addTabsToCollectionsButton;
    this.noCollectionsDescription = noCollectionsDescription;
    this.noCollectionsHeader = noCollectionsHeader;
    this.removeCollectionPlaceholder = removeCollectionPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
