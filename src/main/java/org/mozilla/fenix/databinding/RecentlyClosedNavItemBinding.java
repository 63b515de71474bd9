/*
 * Holds a recently closed tabs nav row: a ConstraintLayout root, the same layout again as the nav
 * field, and a description text. bind checks required children by resource ID in order and throws
 * a NullPointerException with the first missing ID's resource name. Otherwise it builds the object
 * from the root and the description view. getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

public final class RecentlyClosedNavItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recentlyClosedNav;

  @NonNull
  public final TextView recentlyClosedTabsDescription;

  public RecentlyClosedNavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recentlyClosedNav,
      @NonNull TextView recentlyClosedTabsDescription) {
    this.rootView = rootView;
    this.recentlyClosedNav = recentlyClosedNav;
    this.recentlyClosedTabsDescription = recentlyClosedTabsDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyClosedNavItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is used as recentlyClosedNav, so rootView and recentlyClosedNav refer to
      // one view. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout recentlyClosedNav = (ConstraintLayout) rootView;

      id = com.elneren.browser.R.id.recently_closed_tabs_description;
      TextView recentlyClosedTabsDescription = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsDescription == null) {
        break missingId;
      }

      id = com.elneren.browser.R.id.recently_closed_tabs_header;
      TextView recentlyClosedTabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsHeader == null) {
        break missingId;
      }

      return new RecentlyClosedNavItemBinding((ConstraintLayout) rootView, recentlyClosedNav,
          recentlyClosedTabsDescription);
    }
    // Only reached by a break, when id holds the lookup that returned null; getResourceName turns
    // it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
