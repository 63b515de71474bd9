/*
 * Gives the bookmark screen typed access to a pull-to-refresh layout, a sign-in button and a
 * progress bar. getRoot returns the SwipeRefreshLayout, which is the outermost view here. Every
 * field is final and assigned once in the constructor.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ComponentBookmarkBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton bookmarkFoldersSignIn;

  @NonNull
  public final ProgressBar bookmarksProgressBar;

  /**
   * Has the same type as rootView. The constructor stores the two arguments separately, and
   * nothing here checks whether they are the same instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ComponentBookmarkBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton bookmarkFoldersSignIn, @NonNull RecyclerView bookmarkList,
      @NonNull TextView emptyMessage, @NonNull ProgressBar bookmarksProgressBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.bookmarkFoldersSignIn = bookmarkFoldersSignIn;
    this.bookmarksProgressBar = bookmarksProgressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
