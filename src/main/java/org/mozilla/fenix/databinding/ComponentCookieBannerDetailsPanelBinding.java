/*
 * Exposes a cookie-banner details panel's title, details text, back icon and a
 * switch-with-description view under a ConstraintLayout root. Callers fill and wire the panel
 * through these fields, and getRoot returns the root so it can be added to a container.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.trackingprotection.SwitchWithDescription;

public final class ComponentCookieBannerDetailsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses a view type from the tracking protection package. This binding only stores it and never
   * calls it.
   */
  @NonNull
  public final SwitchWithDescription cookieBannerSwitch;

  @NonNull
  public final TextView details;

  /**
   * This is an ImageView rather than a button, so a back action depends on a click listener set by
   * the caller.
   */
  @NonNull
  public final ImageView navigateBack;

  @NonNull
  public final TextView title;

  public ComponentCookieBannerDetailsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchWithDescription cookieBannerSwitch, @NonNull TextView details,
      @NonNull ImageView navigateBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.cookieBannerSwitch = cookieBannerSwitch;
    this.details = details;
    this.navigateBack = navigateBack;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
