/*
 * Gathers the sections of a quick-settings sheet under a NestedScrollView root. These are
 * FrameLayout slots for website info, website permissions, tracking protection and clearing site
 * data, plain View dividers between them, and a ConstraintLayout Group for the permissions
 * section. The constructor stores each view in a final field, and getRoot returns the scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentQuickSettingsDialogSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View clearSiteDataDivider;

  @NonNull
  public final FrameLayout clearSiteDataLayout;

  @NonNull
  public final View trackingProtectionDivider;

  @NonNull
  public final FrameLayout trackingProtectionLayout;

  @NonNull
  public final View webSitePermissionsDivider;

  @NonNull
  public final FrameLayout websiteInfoLayout;

  /**
   * A ConstraintLayout Group is a helper, not a container: setting its visibility applies that
   * visibility to each view it references.
   */
  @NonNull
  public final Group websitePermissionsGroup;

  @NonNull
  public final FrameLayout websitePermissionsLayout;

  /**
   * All nine views are stored unchecked. The three dividers are plain View instances and four
   * slots are FrameLayouts, so parameters of the same type must be passed in the declared order.
   */
  public FragmentQuickSettingsDialogSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull View clearSiteDataDivider, @NonNull FrameLayout clearSiteDataLayout,
      @NonNull View trackingProtectionDivider, @NonNull FrameLayout trackingProtectionLayout,
      @NonNull View webSitePermissionsDivider, @NonNull FrameLayout websiteInfoLayout,
      @NonNull Group websitePermissionsGroup, @NonNull FrameLayout websitePermissionsLayout) {
    this.rootView = rootView;
    this.clearSiteDataDivider = clearSiteDataDivider;
    this.clearSiteDataLayout = clearSiteDataLayout;
    this.trackingProtectionDivider = trackingProtectionDivider;
    this.trackingProtectionLayout = trackingProtectionLayout;
    this.webSitePermissionsDivider = webSitePermissionsDivider;
    this.websiteInfoLayout = websiteInfoLayout;
    this.websitePermissionsGroup = websitePermissionsGroup;
    this.websitePermissionsLayout = websitePermissionsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
