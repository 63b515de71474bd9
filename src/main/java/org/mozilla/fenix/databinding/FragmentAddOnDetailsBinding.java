/*
 * Carries the views of an add-on details page inside a ScrollView: TextViews for author, version,
 * last update, home page, user count and details, a RatingBar, and plain View dividers between
 * sections. The caller supplies each view to the constructor, and other code then writes into the
 * fields. getRoot gives the scroll view back. No lookup happens here, so the views must come from
 * a layout that is already resolved.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddOnDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View authorDivider;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView details;

  @NonNull
  public final View homePageDivider;

  @NonNull
  public final TextView homePageLabel;

  @NonNull
  public final View lastUpdatedDivider;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final TextView usersCount;

  @NonNull
  public final View versionDivider;

  @NonNull
  public final TextView versionText;

  /**
   * Dividers are typed as plain View, so any view type is accepted for them. Each argument is
   * stored as given.
   */
  public FragmentAddOnDetailsBinding(@NonNull ScrollView rootView,
      @NonNull View authorDivider, @NonNull TextView authorText, @NonNull TextView details,
      @NonNull View homePageDivider, @NonNull TextView homePageLabel,
      @NonNull View lastUpdatedDivider, @NonNull TextView lastUpdatedText,
      @NonNull RatingBar ratingView, @NonNull TextView usersCount, @NonNull View versionDivider,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.authorDivider = authorDivider;
    this.authorText = authorText;
    this.details = details;
    this.homePageDivider = homePageDivider;
    this.homePageLabel = homePageLabel;
    this.lastUpdatedDivider = lastUpdatedDivider;
    this.lastUpdatedText = lastUpdatedText;
    this.ratingView = ratingView;
    this.usersCount = usersCount;
    this.versionDivider = versionDivider;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
