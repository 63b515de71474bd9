/*
 * Holds a sign-out prompt's ConstraintLayout root with its cancel and disconnect MaterialButtons,
 * stored by the constructor as final fields, with getRoot returning the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentSignOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton signOutCancel;

  @NonNull
  public final MaterialButton signOutDisconnect;

  /**
   * The root is the second parameter, not the first. The two buttons share a type, so their order
   * decides which field is cancel and which is disconnect.
   */
  public FragmentSignOutBinding(@NonNull TextView view, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton signOutCancel, @NonNull MaterialButton signOutDisconnect) {
    this.rootView = rootView;
    this.signOutCancel = signOutCancel;
    this.signOutDisconnect = signOutDisconnect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
