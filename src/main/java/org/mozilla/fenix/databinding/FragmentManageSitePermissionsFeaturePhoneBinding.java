/*
 * Holds the ScrollView root and three radio buttons of a site permission choice screen, set once
 * in the constructor and exposed as final fields, with getRoot returning the ScrollView.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentManageSitePermissionsFeaturePhoneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RadioButton blockRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * All the radio parameters share one type, so only the argument order decides which button
   * blockRadio, fourthRadio and thirdRadio end up naming.
   */
  public FragmentManageSitePermissionsFeaturePhoneBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton button, @NonNull RadioButton blockRadio,
      @NonNull RadioButton fourthRadio, @NonNull RadioButton thirdRadio) {
    this.rootView = rootView;
    this.blockRadio = blockRadio;
    this.fourthRadio = fourthRadio;
    this.thirdRadio = thirdRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
