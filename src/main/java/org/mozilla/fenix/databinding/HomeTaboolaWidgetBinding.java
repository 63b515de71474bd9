package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the widget row: its root, the expand or collapse icon and the widget container, all
 * fixed at construction.
 */
public final class HomeTaboolaWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivExpandCollapse;

  @NonNull
  public final FrameLayout taboolaWidgetContainer;

  /**
   * No view is looked up here; the caller must pass views already found.
   */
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
}
