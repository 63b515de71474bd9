/*
 * Exposes the views of a share-to-apps strip: a HorizontalScrollView root, a list of apps, a
 * progress bar, and a separate container and list for recent apps. The constructor stores each
 * view as given, and getRoot returns the scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ShareToAppsBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentAppsContainer;

  @NonNull
  public final RecyclerView recentAppsList;

  /**
   * No lookup or validation happens here; the caller must already hold all five views, and each
   * one lands in the field of the same name.
   */
  public ShareToAppsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RecyclerView appsList, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recentAppsContainer, @NonNull RecyclerView recentAppsList) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.progressBar = progressBar;
    this.recentAppsContainer = recentAppsContainer;
    this.recentAppsList = recentAppsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
