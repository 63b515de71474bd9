/*
 * Holds a search engine row: a LinearLayout root with an engine icon, engine name text, overflow
 * button and radio button. bind looks up the four children in order and leaves at the first one
 * missing to throw a NullPointerException with its resource name. Otherwise it passes them with
 * the root to the constructor. getRoot returns that root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

public final class SearchEngineRadioButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView engineIcon;

  @NonNull
  public final TextView engineText;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final RadioButton radioButton;

  public SearchEngineRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView engineIcon, @NonNull TextView engineText,
      @NonNull ImageButton overflowMenu, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.engineIcon = engineIcon;
    this.engineText = engineText;
    this.overflowMenu = overflowMenu;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parameter is already typed LinearLayout, so no cast is needed and a wrong root type is
   * rejected at compile time instead of at run time.
   */
  @NonNull
  public static SearchEngineRadioButtonBinding bind(@NonNull LinearLayout rootView) {
    int id;
    missingId: {
      id = R.id.engine_icon;
      ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
      if (engineIcon == null) {
        break missingId;
      }

      id = R.id.engine_text;
      TextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      // Last check: if engine_icon, engine_text and overflow_menu were found but radio_button is
      // not, id stays at radio_button and the thrown message names it.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new SearchEngineRadioButtonBinding(rootView, engineIcon, engineText,
          overflowMenu, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
