/*
 * Groups the views of a top-site tile under its ConstraintLayout root: a favicon MaterialCardView,
 * a ShapeableImageView image, and title and subtitle text. The constructor stores each view as
 * given, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class TopSiteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView faviconCard;

  @NonNull
  public final ShapeableImageView faviconImage;

  @NonNull
  public final TextView topSiteSubtitle;

  @NonNull
  public final TextView topSiteTitle;

  public TopSiteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView faviconCard, @NonNull ShapeableImageView faviconImage,
      @NonNull TextView topSiteSubtitle, @NonNull TextView topSiteTitle) {
    this.rootView = rootView;
    this.faviconCard = faviconCard;
    this.faviconImage = faviconImage;
    this.topSiteSubtitle = topSiteSubtitle;
    this.topSiteTitle = topSiteTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
