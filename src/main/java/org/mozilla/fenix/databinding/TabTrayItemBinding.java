/*
 * Binds a tab tray list row whose root is a ConstraintLayout. bind checks eight child ids in a
 * fixed order and turns the checkbox include into its own CheckboxItemBinding. It returns a
 * binding holding only the root, that nested binding and the close button. If any id is absent,
 * the checks stop there and the exception names that id.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

public final class TabTrayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included checkbox layout, so its inner views are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  public TabTrayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break out of this block leaves id at the
    // first view that was not found.
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }
      // Built as soon as the include is found and before the later lookups, so the nested binding
      // exists whenever bind gets past this point.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);

      // This lookup and those for the card, thumbnail, title, URL and play/pause button are
      // presence checks only; their views are not stored.
      id = R.id.default_tab_thumbnail;
      ImageView defaultTabThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultTabThumbnail == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_card;
      CardView mozacBrowserTabstrayCard = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayCard == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_close;
      AppCompatImageButton mozacBrowserTabstrayClose = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayClose == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_thumbnail;
      TabThumbnailView mozacBrowserTabstrayThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayThumbnail == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_title;
      TextView mozacBrowserTabstrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayTitle == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_url;
      TextView mozacBrowserTabstrayUrl = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayUrl == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The inline cast runs only after all eight lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      return new TabTrayItemBinding((ConstraintLayout) rootView, binding_checkboxInclude,
          mozacBrowserTabstrayClose);
    }
    // getResourceName turns the failing id into package:type/entry form; a missing URL view, for
    // example, gives a message ending in id/mozac_browser_tabstray_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
