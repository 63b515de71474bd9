/*
 * Gives typed access to the image view and frame container of an expandable widget section. bind
 * looks up both children by resource ID under a root and throws naming the first one not found.
 * Otherwise it casts the root to LinearLayoutCompat before building the object, and getRoot
 * returns that root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;

public final class HomeTaboolaWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivExpandCollapse;

  @NonNull
  public final FrameLayout taboolaWidgetContainer;

  public HomeTaboolaWidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivExpandCollapse,
      @NonNull FrameLayout taboolaWidgetContainer) {
    this.rootView = rootView;
    this.ivExpandCollapse = ivExpandCollapse;
    this.taboolaWidgetContainer = taboolaWidgetContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaboolaWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_expand_collapse;
      AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }
      id = R.id.taboola_widget_container;
      FrameLayout taboolaWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (taboolaWidgetContainer == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayoutCompat, so any other root type fails here with
      // a ClassCastException after both children were found.
      return new HomeTaboolaWidgetBinding((LinearLayoutCompat) rootView, ivExpandCollapse, taboolaWidgetContainer);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
