/*
 * Bundles the home screen's root layout, a toolbar ViewStub and a root container into one object
 * filled by the constructor. getRoot returns the root layout, which can then serve as the
 * activity's content view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.perf.HomeActivityRootLinearLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final HomeActivityRootLinearLayout rootView;

  /**
   * A ViewStub stays a placeholder until it is inflated. After inflation this field still refers
   * to the stub object, not to the inflated toolbar.
   */
  @NonNull
  public final ViewStub navigationToolbarStub;

  /**
   * Has the same type as rootView, but the constructor takes the two separately and stores each as
   * given, even when both arguments are the same instance.
   */
  @NonNull
  public final HomeActivityRootLinearLayout rootContainer;

  public ActivityHomeBinding(@NonNull HomeActivityRootLinearLayout rootView,
      @NonNull ViewStub navigationToolbarStub,
      @NonNull HomeActivityRootLinearLayout rootContainer) {
    this.rootView = rootView;
    this.navigationToolbarStub = navigationToolbarStub;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
