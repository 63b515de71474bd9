/*
 * Gives the downloads screen typed access to its list, an empty-state text, a progress bar and a
 * SwipeRefreshLayout, under a ConstraintLayout root returned by getRoot. Each reference is final
 * and set once by the constructor.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentDownloadsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a separate view from the list, so the caller sets the visibility of the empty state
   * and of the list independently.
   */
  @NonNull
  public final TextView downloadEmptyView;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike ComponentBookmarkBinding, where the SwipeRefreshLayout is the root, here it is a
   * separate field and the root is the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ComponentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadEmptyView, @NonNull RecyclerView downloadList,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.downloadEmptyView = downloadEmptyView;
    this.downloadList = downloadList;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
