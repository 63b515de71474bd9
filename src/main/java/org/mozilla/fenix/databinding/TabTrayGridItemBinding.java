/*
 * Binds a tab tray grid cell whose root is a FrameLayout. bind checks ten required child ids in
 * order, wraps the checkbox include in its own CheckboxItemBinding, and either builds the binding
 * or throws an exception naming the first id that was absent. Apart from the root, only the nested
 * checkbox binding, the divider and the close button are kept, and the root is stored twice, as
 * rootView and as tabTrayGridItem.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

public final class TabTrayGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the views of the included checkbox layout are
   * reached through this object.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final View horizonatalDivider;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  /**
   * Refers to the same object as rootView, because bind passes the root FrameLayout for both
   * parameters.
   */
  @NonNull
  public final FrameLayout tabTrayGridItem;

  public TabTrayGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude, @NonNull View horizonatalDivider,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose,
      @NonNull FrameLayout tabTrayGridItem) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.horizonatalDivider = horizonatalDivider;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
    this.tabTrayGridItem = tabTrayGridItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id pointing at the failing resource
    // for the exception built after the block.
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include is found, before any of the remaining
      // lookups run.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);

      // This lookup and those for the card, favicon, thumbnail, title, play/pause button and
      // tab_item only confirm that the view exists; none of these views reach the constructor.
      id = R.id.default_tab_thumbnail;
      ImageView defaultTabThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultTabThumbnail == null) {
        break missingId;
      }

      id = R.id.horizonatal_divider;
      View horizonatalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizonatalDivider == null) {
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

      id = R.id.mozac_browser_tabstray_favicon_icon;
      ImageView mozacBrowserTabstrayFaviconIcon = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayFaviconIcon == null) {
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

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.tab_item;
      ConstraintLayout tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of the wrong type shows up as
      // a ClassCastException only when every id was found.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new TabTrayGridItemBinding(frameLayout, binding_checkboxInclude,
          horizonatalDivider, mozacBrowserTabstrayClose, frameLayout);
    }
    // A missing play/pause button, for example, gives a message ending in id/play_pause_button,
    // because getResourceName returns the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
