/*
 * Binds a history list row inside a LinearLayout root: a header title, the site item view, top and
 * bottom spacers, and a nested recently-closed navigation item. bind finds each child by id in
 * turn and wraps the recently-closed view in its own binding. It then returns a complete binding
 * or throws naming the first missing id. getRoot returns the LinearLayout that bind casts from the
 * view it receives.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.R;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LibrarySiteItemView historyLayout;

  /**
   * Unlike the other fields, this holds a binding rather than a view, so reach the nested views
   * through that binding's own fields.
   */
  @NonNull
  public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

  @NonNull
  public final View topSpacer;

  public HistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacer,
      @NonNull TextView headerTitle, @NonNull LibrarySiteItemView historyLayout,
      @NonNull RecentlyClosedNavItemBinding recentlyClosedNavEmpty, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.headerTitle = headerTitle;
    this.historyLayout = historyLayout;
    this.recentlyClosedNavEmpty = recentlyClosedNavEmpty;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LibrarySiteItemView historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.recently_closed_nav_empty;
      View recentlyClosedNavEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedNavEmpty == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the top spacer lookup, so any
      // failure from that nested bind happens before top_spacer is checked.
      RecentlyClosedNavItemBinding binding_recentlyClosedNavEmpty = RecentlyClosedNavItemBinding.bind(recentlyClosedNavEmpty);

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new HistoryListItemBinding((LinearLayout) rootView, bottomSpacer, headerTitle,
          historyLayout, binding_recentlyClosedNavEmpty, topSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if header_title is missing, the break leaves id at R.id.header_title, and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
