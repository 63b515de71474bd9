/*
 * Bundles the views of a login detail screen under a ConstraintLayout root: text views for the web
 * address, username and password, and image buttons to open, copy or reveal them. The constructor
 * copies every argument into a final field without checking it. getRoot returns the root given
 * there, so the binding reflects only the views it was built with.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoginDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton copyPassword;

  @NonNull
  public final ImageButton copyUsername;

  @NonNull
  public final ImageButton openWebAddress;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ImageButton revealPasswordButton;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView webAddressText;

  /**
   * Several parameters share a type, so swapping two ImageButtons or two TextViews still compiles
   * but binds a field to the wrong view.
   */
  public FragmentLoginDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton copyPassword, @NonNull ImageButton copyUsername,
      @NonNull ImageButton openWebAddress, @NonNull TextView passwordText,
      @NonNull ImageButton revealPasswordButton, @NonNull TextView usernameText,
      @NonNull TextView webAddressText) {
    this.rootView = rootView;
    this.copyPassword = copyPassword;
    this.copyUsername = copyUsername;
    this.openWebAddress = openWebAddress;
    this.passwordText = passwordText;
    this.revealPasswordButton = revealPasswordButton;
    this.usernameText = usernameText;
    this.webAddressText = webAddressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
