/*
 * Keeps direct references to the views of an installed add-on's details screen, so callers reach
 * them through fields instead of repeated lookups. These views are a progress bar, a container,
 * enable and private-browsing switches, text views for details, permissions and settings, and a
 * remove button, all under a FrameLayout root. The caller builds the binding by passing the root
 * and each child view to the constructor, which stores them in final fields. getRoot then returns
 * that same root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentInstalledAddOnDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar addOnProgressBar;

  @NonNull
  public final RelativeLayout addonContainer;

  @NonNull
  public final SwitchMaterial allowInPrivateBrowsingSwitch;

  @NonNull
  public final TextView details;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final TextView permissions;

  @NonNull
  public final MaterialButton removeAddOn;

  @NonNull
  public final TextView settings;

  public FragmentInstalledAddOnDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar addOnProgressBar, @NonNull RelativeLayout addonContainer,
      @NonNull SwitchMaterial allowInPrivateBrowsingSwitch, @NonNull TextView details,
      @NonNull SwitchMaterial enableSwitch, @NonNull TextView permissions,
      @NonNull MaterialButton removeAddOn, @NonNull TextView settings) {
    this.rootView = rootView;
    this.addOnProgressBar = addOnProgressBar;
    this.addonContainer = addonContainer;
    this.allowInPrivateBrowsingSwitch = allowInPrivateBrowsingSwitch;
    this.details = details;
    this.enableSwitch = enableSwitch;
    this.permissions = permissions;
    this.removeAddOn = removeAddOn;
    this.settings = settings;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
