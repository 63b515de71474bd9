/*
 * Holds final references to the views of a form layout. These are an outer LinearLayout, an inner
 * LinearLayout, two TextInputLayout fields with their TextInputEditText inputs, and a
 * LinkTextView. The constructor assigns each field from its parameter, and getRoot returns the
 * outer LinearLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.mozilla.fenix.utils.LinkTextView;

/**
 * CustomSearchEngineBinding holds direct references to the views of its layout.
 */
public final class CustomSearchEngineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout customSearchEngineForm;

    /**
     * A Material TextInputLayout wraps an edit field and displays its hint and error. The text
     * itself is read from the TextInputEditText fields below.
     */
    @NonNull
    public final TextInputLayout customSearchEngineNameField;

    @NonNull
    public final TextInputLayout customSearchEngineSearchStringField;

    @NonNull
    public final LinkTextView customSearchEnginesLearnMore;

    /**
     * editEngineName and editSearchString are held independently of their wrapping
     * TextInputLayouts. Any error shown for a bad value must be set on the wrapper, not on the
     * edit field reference.
     */
    @NonNull
    public final TextInputEditText editEngineName;

    @NonNull
    public final TextInputEditText editSearchString;

    /**
     * The two TextInputLayout parameters and the two TextInputEditText parameters share types
     * pairwise, so swapping either pair compiles but crosses the fields.
     */
    public CustomSearchEngineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customSearchEngineForm,
            @NonNull TextInputLayout customSearchEngineNameField,
            @NonNull TextInputLayout customSearchEngineSearchStringField,
            @NonNull LinkTextView customSearchEnginesLearnMore,
            @NonNull TextInputEditText editEngineName, @NonNull TextInputEditText editSearchString) {
        this.rootView = rootView;
        this.customSearchEngineForm = customSearchEngineForm;
        this.customSearchEngineNameField = customSearchEngineNameField;
        this.customSearchEngineSearchStringField = customSearchEngineSearchStringField;
        this.customSearchEnginesLearnMore = customSearchEnginesLearnMore;
        this.editEngineName = editEngineName;
        this.editSearchString = editSearchString;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
