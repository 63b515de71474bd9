/*
 * Binds a tracking protection settings screen inside a ScrollView root. Each blocking category is
 * one TrackingProtectionCategoryItem view: cookies, cryptominers, fingerprinters, redirect
 * trackers and tracking content. The constructor keeps each item in a final field, and getRoot
 * returns the ScrollView.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.trackingprotection.TrackingProtectionCategoryItem;

public final class FragmentTrackingProtectionBlockingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TrackingProtectionCategoryItem categoryCookies;

  @NonNull
  public final TrackingProtectionCategoryItem categoryCryptominers;

  @NonNull
  public final TrackingProtectionCategoryItem categoryFingerprinters;

  @NonNull
  public final TrackingProtectionCategoryItem categoryRedirectTrackers;

  @NonNull
  public final TrackingProtectionCategoryItem categoryTrackingContent;

  /**
   * All five category parameters share one type, so the compiler cannot catch a swapped pair. Pass
   * them in the declared alphabetical order, starting with cookies and ending with tracking
   * content.
   */
  public FragmentTrackingProtectionBlockingBinding(@NonNull ScrollView rootView,
      @NonNull TrackingProtectionCategoryItem categoryCookies,
      @NonNull TrackingProtectionCategoryItem categoryCryptominers,
      @NonNull TrackingProtectionCategoryItem categoryFingerprinters,
      @NonNull TrackingProtectionCategoryItem categoryRedirectTrackers,
      @NonNull TrackingProtectionCategoryItem categoryTrackingContent) {
    this.rootView = rootView;
    this.categoryCookies = categoryCookies;
    this.categoryCryptominers = categoryCryptominers;
    this.categoryFingerprinters = categoryFingerprinters;
    this.categoryRedirectTrackers = categoryRedirectTrackers;
    this.categoryTrackingContent = categoryTrackingContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
