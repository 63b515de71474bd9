/*
 * Binds a settings screen made of a CoordinatorLayout that wraps one EngineView. bind looks the
 * engine view up by its generated id under the given root and builds the binding, or throws naming
 * the id if the view is absent. The constructor can also be called directly with views already
 * found.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

import mozilla.components.concept.engine.EngineView;

public final class FragmentAddOnInternalSettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EngineView addonSettingsEngineView;

  public FragmentAddOnInternalSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EngineView addonSettingsEngineView) {
    this.rootView = rootView;
    this.addonSettingsEngineView = addonSettingsEngineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOnInternalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a failed lookup one shared error path. id still holds the id just
    // tried, so the message names the view that was missing.
    missingId: {
      id = R.id.addonSettingsEngineView;
      EngineView addonSettingsEngineView =
          (EngineView) ViewBindings.findChildViewById(rootView, id);
      if (addonSettingsEngineView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentAddOnInternalSettingsBinding((CoordinatorLayout) rootView,
          addonSettingsEngineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
