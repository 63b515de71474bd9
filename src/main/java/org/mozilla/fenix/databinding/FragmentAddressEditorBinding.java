/*
 * Holds the views of an address form inside a NestedScrollView: TextInputEditText fields for
 * first, middle and last name, street, city, zip, phone and email, two AppCompatSpinners for
 * country and subregion, and a TextView titled for the subregion. The caller resolves the views
 * and passes them in, and other code reads and writes the fields. getRoot returns the scroll view
 * for placing the form in its host.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddressEditorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText cityInput;

  /**
   * The two spinners are independent fields. Nothing in this class ties the subregion choices to
   * the chosen country.
   */
  @NonNull
  public final AppCompatSpinner countryDropDown;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText middleNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText streetAddressInput;

  @NonNull
  public final AppCompatSpinner subregionDropDown;

  @NonNull
  public final TextView subregionTitle;

  @NonNull
  public final TextInputEditText zipInput;

  /**
   * Arguments are positional, and many share the TextInputEditText type. A call that swaps two
   * inputs, e.g. firstNameInput and lastNameInput, still compiles and fills the wrong fields, so
   * follow this parameter order exactly.
   */
  public FragmentAddressEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton saveAddressBtn, @NonNull TextInputEditText cityInput,
      @NonNull AppCompatSpinner countryDropDown, @NonNull MaterialButton deleteAddressBtn,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText middleNameInput,
      @NonNull TextInputEditText phoneInput, @NonNull MaterialButton saveAdressBtn,
      @NonNull TextInputEditText streetAddressInput, @NonNull AppCompatSpinner subregionDropDown,
      @NonNull TextView subregionTitle, @NonNull TextInputEditText zipInput) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.countryDropDown = countryDropDown;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.middleNameInput = middleNameInput;
    this.phoneInput = phoneInput;
    this.streetAddressInput = streetAddressInput;
    this.subregionDropDown = subregionDropDown;
    this.subregionTitle = subregionTitle;
    this.zipInput = zipInput;
  }

  /**
   * Returns the scroll view given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
