/*
 * Holds the protections panel of quick settings: a ConstraintLayout root, a ComposeView for cookie
 * banner content, a details text view and a SwitchWithDescription. The constructor stores the four
 * references unchanged, and getRoot returns the root for adding to a parent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.trackingprotection.SwitchWithDescription;

public final class QuicksettingsProtectionsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree, and the caller has to set
   * that content on it before anything shows.
   */
  @NonNull
  public final ComposeView cookieBannerItem;

  @NonNull
  public final TextView trackingProtectionDetails;

  @NonNull
  public final SwitchWithDescription trackingProtectionSwitch;

  public QuicksettingsProtectionsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cookieBannerItem, @NonNull TextView trackingProtectionDetails,
      @NonNull SwitchWithDescription trackingProtectionSwitch) {
    this.rootView = rootView;
    this.cookieBannerItem = cookieBannerItem;
    this.trackingProtectionDetails = trackingProtectionDetails;
    this.trackingProtectionSwitch = trackingProtectionSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
