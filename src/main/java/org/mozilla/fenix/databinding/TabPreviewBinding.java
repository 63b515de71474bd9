/*
 * Holds the views of a tab preview: a plain View root, a LinearLayout fake toolbar, a
 * TabThumbnailView thumbnail and a toolbar wrapper. The constructor also receives a TabCounter but
 * does not store it. getRoot returns the root as given.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;
import mozilla.components.ui.tabcounter.TabCounter;

public final class TabPreviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout fakeToolbar;

  @NonNull
  public final TabThumbnailView previewThumbnail;

  @NonNull
  public final View toolbarWrapper;

  public TabPreviewBinding(@NonNull View rootView, @NonNull LinearLayout fakeToolbar,
      @NonNull TabThumbnailView previewThumbnail, @NonNull TabCounter fakeToolbarTabCounter,
      @NonNull View toolbarWrapper) {
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.previewThumbnail = previewThumbnail;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
