package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding class for fragment_edit_login.xml.
 */
public final class FragmentEditLoginBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final ConstraintLayout rootView;

    /**
     * The clear password text {@link ImageButton}.
     */
    public final ImageButton clearPasswordTextButton;

    /**
     * The clear username text {@link ImageButton}.
     */
    public final ImageButton clearUsernameTextButton;

    /**
     * The main edit login wrapping layout.
     */
    public final ConstraintLayout editLoginLayout;

    /**
     * Text input view for capturing URL of the site related to the saved login.
     */
    public final TextInputEditText hostnameText;

    /**
     * The view for representing the layout for the password edit view.
     */
    public final TextInputLayout inputLayoutPassword;

    /**
     * The view for representing the layout for the username edit view.
     */
    public final TextInputLayout inputLayoutUsername;

    /**
     * The password edit view for the user to enter the password.
     */
    public final TextInputEditText passwordText;

    /**
     * The reveal password view for the user to see the password through a toggle.
     */
    public final ImageButton revealPasswordButton;

    /**
     * The username edit view for the user to enter the username.
     */
    public final TextInputEditText usernameText;

    /**
     * Parameters are grouped by type, not in field order: the three ImageButtons come first and
     * rootView is fourth. With three ImageButtons, two ConstraintLayouts, three TextInputEditTexts
     * and two TextInputLayouts, a swap within a group still compiles but binds the wrong view.
     */
    public FragmentEditLoginBinding(ImageButton clearPasswordTextButton,
                                     ImageButton clearUsernameTextButton,
                                     ImageButton revealPasswordButton,
                                     ConstraintLayout rootView,
                                     ConstraintLayout editLoginLayout,
                                     TextInputEditText hostnameText,
                                     TextInputEditText passwordText,
                                     TextInputEditText usernameText,
                                     TextInputLayout inputLayoutPassword,
                                     TextInputLayout inputLayoutUsername) {
        // Assignments follow field order rather than parameter order, so each one must be matched
        // to its parameter by name.
        this.rootView = rootView;
        this.clearPasswordTextButton = clearPasswordTextButton;
        this.clearUsernameTextButton = clearUsernameTextButton;
        this.editLoginLayout = editLoginLayout;
        this.hostnameText = hostnameText;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutUsername = inputLayoutUsername;
        this.passwordText = passwordText;
        this.revealPasswordButton = revealPasswordButton;
        this.usernameText = usernameText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns rootView, not editLoginLayout; both are ConstraintLayouts and are kept as
        // separate fields.
        return this.rootView;
    }
}
