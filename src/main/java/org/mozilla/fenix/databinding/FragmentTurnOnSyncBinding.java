/*
 * Holds a sync sign-in screen inside a NestedScrollView root: a create-account TextView,
 * instruction text and an email sign-in MaterialButton. The constructor keeps each in a final
 * field, and getRoot returns the scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentTurnOnSyncBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final MaterialButton signInEmailButton;

  @NonNull
  public final TextView signInInstructions;

  /**
   * The two TextView parameters are first and third, so their order decides which field holds the
   * create-account text and which holds the instructions.
   */
  public FragmentTurnOnSyncBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView createAccount, @NonNull MaterialButton signInEmailButton,
      @NonNull TextView signInInstructions, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.signInEmailButton = signInEmailButton;
    this.signInInstructions = signInInstructions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
