/*
 * Groups a collection row's name text, description text and icon under its card root, so list code
 * sets them through fields. getRoot returns that card as the row's view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CollectionsListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The description and the item name are separate TextViews, so each one can be set or hidden on
   * its own.
   */
  @NonNull
  public final TextView collectionDescription;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final TextView collectionItem;

  public CollectionsListItemBinding(@NonNull CardView rootView,
      @NonNull TextView collectionDescription, @NonNull ImageView collectionIcon,
      @NonNull TextView collectionItem) {
    this.rootView = rootView;
    this.collectionDescription = collectionDescription;
    this.collectionIcon = collectionIcon;
    this.collectionItem = collectionItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
