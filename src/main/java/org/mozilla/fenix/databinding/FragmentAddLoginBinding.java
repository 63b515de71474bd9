/*
 * Groups the views of an add-login form under a ConstraintLayout root: three TextInputEditText
 * fields for hostname, username and password, each in a TextInputLayout, plus three ImageButtons.
 * A caller builds it from views it has already found and then reads the public final fields.
 * getRoot exposes the root so it can be placed in a fragment. Nothing here looks views up, so
 * there is no missing-view check.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLoginLayout;

  @NonNull
  public final ImageButton clearHostnameTextButton;

  @NonNull
  public final ImageButton clearPasswordTextButton;

  @NonNull
  public final ImageButton clearUsernameTextButton;

  @NonNull
  public final TextInputEditText hostnameText;

  @NonNull
  public final TextInputLayout inputLayoutHostname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * Parameter order differs from field order: the three ImageButtons come first, the root fourth
   * and the TextInputLayouts last. The two ConstraintLayout arguments sit side by side, so a
   * swapped call still compiles. Follow this parameter order, not the field list.
   */
  public FragmentAddLoginBinding(@NonNull ImageButton clearHostnameTextButton,
      @NonNull ImageButton clearPasswordTextButton, @NonNull ImageButton clearUsernameTextButton,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addLoginLayout,
      @NonNull TextInputEditText hostnameText, @NonNull TextInputEditText passwordText,
      @NonNull TextInputEditText usernameText, @NonNull TextInputLayout inputLayoutHostname,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername) {
    this.rootView = rootView;
    this.addLoginLayout = addLoginLayout;
    this.clearHostnameTextButton = clearHostnameTextButton;
    this.clearPasswordTextButton = clearPasswordTextButton;
    this.clearUsernameTextButton = clearUsernameTextButton;
    this.hostnameText = hostnameText;
    this.inputLayoutHostname = inputLayoutHostname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.passwordText = passwordText;
    this.usernameText = usernameText;
  }

  /**
   * Returns the first ConstraintLayout argument, not addLoginLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
