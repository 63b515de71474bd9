/*
 * Collects a tab row's card, favicon, hostname, title and selection checkbox into one object. An
 * adapter can then fill a row through fields instead of ID lookups, and getRoot returns the card
 * for the list to attach.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CollectionTabListRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Has the same type as rootView. The constructor stores whichever card is passed here, which may
   * be the root itself.
   */
  @NonNull
  public final CardView collectionItemTab;

  @NonNull
  public final ImageView faviconImage;

  @NonNull
  public final TextView hostname;

  /**
   * The view holds the checked state itself; this binding only gives access to the CheckBox.
   */
  @NonNull
  public final CheckBox tabSelectedCheckbox;

  @NonNull
  public final TextView tabTitle;

  public CollectionTabListRowBinding(@NonNull CardView rootView,
      @NonNull CardView collectionItemTab, @NonNull ImageView faviconImage,
      @NonNull TextView hostname, @NonNull CheckBox tabSelectedCheckbox,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.collectionItemTab = collectionItemTab;
    this.faviconImage = faviconImage;
    this.hostname = hostname;
    this.tabSelectedCheckbox = tabSelectedCheckbox;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
