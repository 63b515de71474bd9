/*
 * Builds a binding for an add-search-engine screen: a ScrollView root holding a RadioGroup and an
 * included custom-engine section. bind resolves views in a fixed order, first the included section
 * and the views inside it, which it wraps in a CustomSearchEngineBinding, then views under the
 * root. The first lookup that returns null ends the sequence and throws with that view's resource
 * name, so no binding is returned for a partial layout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elneren.browser.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class FragmentAddSearchEngineBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomSearchEngineBinding customSearchEngine;

  @NonNull
  public final RadioGroup searchEngineGroup;

  public FragmentAddSearchEngineBinding(@NonNull ScrollView rootView,
      @NonNull CustomSearchEngineBinding customSearchEngine,
      @NonNull RadioGroup searchEngineGroup) {
    this.rootView = rootView;
    this.customSearchEngine = customSearchEngine;
    this.searchEngineGroup = searchEngineGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSearchEngineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before it searches. A break therefore leaves id on the view that
    // failed, and the error after the block can name it.
    missingId: {
      id = R.id.custom_search_engine;
      View customSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (customSearchEngine == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after the null check. A view of another type under
      // this id throws ClassCastException, not the missing-view error.
      LinearLayout customSearchEngine1 = (LinearLayout) customSearchEngine;
      // From here the lookups search under the included section rather than the root.
      id = R.id.custom_search_engine_name_field;
      TextInputLayout customSearchEngineNameField =
          (TextInputLayout) ViewBindings.findChildViewById(customSearchEngine, id);
      if (customSearchEngineNameField == null) {
        break missingId;
      }

      id = R.id.custom_search_engine_search_string_field;
      TextInputLayout customSearchEngineSearchStringField =
          (TextInputLayout) ViewBindings.findChildViewById(customSearchEngine, id);
      if (customSearchEngineSearchStringField == null) {
        break missingId;
      }

      id = R.id.custom_search_engines_learn_more;
      LinkTextView customSearchEnginesLearnMore =
          (LinkTextView) ViewBindings.findChildViewById(customSearchEngine, id);
      if (customSearchEnginesLearnMore == null) {
        break missingId;
      }

      id = R.id.edit_engine_name;
      TextInputEditText editEngineName =
          (TextInputEditText) ViewBindings.findChildViewById(customSearchEngine, id);
      if (editEngineName == null) {
        break missingId;
      }

      id = R.id.edit_search_string;
      TextInputEditText editSearchString =
          (TextInputEditText) ViewBindings.findChildViewById(customSearchEngine, id);
      if (editSearchString == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(customSearchEngine, id);
      if (progress == null) {
        break missingId;
      }

      // The nested binding is built only after every lookup inside the section has succeeded.
      // Root-level lookups follow it.
      CustomSearchEngineBinding customSearchEngineBinding = new CustomSearchEngineBinding(
          customSearchEngine1, customSearchEngine1, customSearchEngineNameField,
          customSearchEngineSearchStringField, customSearchEnginesLearnMore, editEngineName,
          editSearchString);

      // Searching returns to the root for the radio group.
      id = R.id.search_engine_group;
      RadioGroup searchEngineGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (searchEngineGroup == null) {
        break missingId;
      }

      id = R.id.search_engine_wrapper;
      LinearLayout searchEngineWrapper =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchEngineWrapper == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check. The section's views stay inside
      // customSearchEngineBinding instead of being flattened into this class.
      return new FragmentAddSearchEngineBinding((ScrollView) rootView, customSearchEngineBinding,
          searchEngineGroup);
    }
    // getResourceName turns the failing id into its full resource name for the message, e.g. the
    // name of search_engine_group if the radio group was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
