/*
 * Binds the multi-select action row under a ConstraintLayout root. bind looks up the collect, menu
 * and share image buttons in that order and stores all three along with the root, or throws an
 * exception naming the first missing id. The root field is typed as a plain View, though both bind
 * and the constructor accept only a ConstraintLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

public final class TabstrayMultiselectItemsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton collectMultiSelect;

  @NonNull
  public final ImageButton menuMultiSelect;

  @NonNull
  public final ImageButton shareMultiSelect;

  public TabstrayMultiselectItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton collectMultiSelect,
      @NonNull ImageButton menuMultiSelect, @NonNull ImageButton shareMultiSelect) {
    this.rootView = rootView;
    this.collectMultiSelect = collectMultiSelect;
    this.menuMultiSelect = menuMultiSelect;
    this.shareMultiSelect = shareMultiSelect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabstrayMultiselectItemsBinding bind(@NonNull ConstraintLayout rootView) {
    int id;
    // id is updated before each of the three lookups, so when a check breaks out, it still names
    // the button that was not found.
    missingId: {
      id = R.id.collect_multi_select;
      ImageButton collectMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectMultiSelect == null) {
        break missingId;
      }

      id = R.id.menu_multi_select;
      ImageButton menuMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (menuMultiSelect == null) {
        break missingId;
      }

      id = R.id.share_multi_select;
      ImageButton shareMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (shareMultiSelect == null) {
        break missingId;
      }

      return new TabstrayMultiselectItemsBinding(rootView, collectMultiSelect, menuMultiSelect,
          shareMultiSelect);
    }
    // If, say, the share button is absent, collect and menu were found first, and the message ends
    // in id/share_multi_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
