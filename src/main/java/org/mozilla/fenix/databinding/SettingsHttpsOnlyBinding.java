/*
 * Holds the ConstraintLayout root of an HTTPS-only settings layout and the RadioGroup of modes.
 * The constructor also receives the disable-mode radio button, the subtitle and the switch, but
 * keeps only the root and the group. getRoot returns the stored root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.settings.PreferenceBackedRadioButton;

public final class SettingsHttpsOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup httpsOnlyModes;

  public SettingsHttpsOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreferenceBackedRadioButton modeDisableHttpsOnly,
      @NonNull RadioGroup httpsOnlyModes,
      @NonNull TextView httpsOnlyModesSubtitle,
      @NonNull SwitchCompat httpsOnlySwitch) {
    this.rootView = rootView;
    this.httpsOnlyModes = httpsOnlyModes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
