/*
 * Holds a locale list row's selection icon, subtitle and title. bind finds the three children
 * under the given root in order and throws a NullPointerException naming the first ID not found.
 * Otherwise it casts the root to ConstraintLayout and stores everything, and getRoot returns that
 * root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

public final class LocaleSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView localeSelectedIcon;

  @NonNull
  public final TextView localeSubtitleText;

  @NonNull
  public final TextView localeTitleText;

  public LocaleSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView localeSelectedIcon, @NonNull TextView localeSubtitleText,
      @NonNull TextView localeTitleText) {
    this.rootView = rootView;
    this.localeSelectedIcon = localeSelectedIcon;
    this.localeSubtitleText = localeSubtitleText;
    this.localeTitleText = localeTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaleSettingsItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read which ID was being
    // tried.
    int id;
    missingId: {
      id = R.id.locale_selected_icon;
      ImageView localeSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeSelectedIcon == null) {
        break missingId;
      }

      id = R.id.locale_subtitle_text;
      TextView localeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (localeSubtitleText == null) {
        break missingId;
      }

      // Example: if the icon and subtitle are found but locale_title_text is not, the break leaves
      // id at locale_title_text and the message names that resource.
      id = R.id.locale_title_text;
      TextView localeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (localeTitleText == null) {
        break missingId;
      }

      return new LocaleSettingsItemBinding((ConstraintLayout) rootView, localeSelectedIcon,
          localeSubtitleText, localeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
