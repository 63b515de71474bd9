package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding class for fragment_credit_card_editor.xml.
 */
public final class FragmentCreditCardEditorBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final ScrollView rootView;

    /**
     * The button for selecting to cancel the option.
     */
    public final MaterialButton cancelButton;

    /**
     * The card number input for the credit card for entering the credit card number.
     */
    public final TextInputEditText cardNumberInput;

    /**
     * The card number input wrapped layout for showing the credit card number input heading.
     */
    public final TextInputLayout cardNumberLayout;

    /**
     * The card number text for the title of the credit card number edit text view.
     */
    public final TextView cardNumberTitle;

    /**
     * The button for selecting to delete the credit card.
     */
    public final MaterialButton deleteButton;

    /**
     * The app compat spinner for selection of the credit card expiry month.
     */
    public final AppCompatSpinner expiryMonthDropDown;

    /**
     * The app compat spinner for selection of the credit card expiry year.
     */
    public final AppCompatSpinner expiryYearDropDown;

    /**
     * The name on card text input for the credit card for entering the account holder name.
     */
    public final TextInputEditText nameOnCardInput;

    /**
     * The name on card text input wrapped layout for showing the credit card name on the card.
     */
    public final TextInputLayout nameOnCardLayout;

    /**
     * The name on card title for the title of the name on card edit text.
     */
    public final TextView nameOnCardTitle;

    /**
     * The button for selecting to save the editing of the credit card.
     */
    public final MaterialButton saveButton;

    /**
     * Arguments are positional and several share a type: three MaterialButtons, two
     * TextInputEditTexts, two TextInputLayouts, two TextViews and two spinners. Passing two of the
     * same type in swapped order still compiles but binds the wrong view, so callers must follow
     * this exact order, which matches the field order.
     */
    public FragmentCreditCardEditorBinding(ScrollView rootView, MaterialButton cancelButton,
                                            TextInputEditText cardNumberInput,
                                            TextInputLayout cardNumberLayout, TextView cardNumberTitle,
                                            MaterialButton deleteButton,
                                            AppCompatSpinner expiryMonthDropDown,
                                            AppCompatSpinner expiryYearDropDown,
                                            TextInputEditText nameOnCardInput,
                                            TextInputLayout nameOnCardLayout, TextView nameOnCardTitle,
                                            MaterialButton saveButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberTitle = cardNumberTitle;
        this.deleteButton = deleteButton;
        // The expiry month and year are separate spinners, so reading or setting an expiry date
        // has to touch both fields.
        this.expiryMonthDropDown = expiryMonthDropDown;
        this.expiryYearDropDown = expiryYearDropDown;
        this.nameOnCardInput = nameOnCardInput;
        this.nameOnCardLayout = nameOnCardLayout;
        this.nameOnCardTitle = nameOnCardTitle;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ScrollView only as a View; use the rootView field when the ScrollView type
        // is needed.
        return this.rootView;
    }
}
