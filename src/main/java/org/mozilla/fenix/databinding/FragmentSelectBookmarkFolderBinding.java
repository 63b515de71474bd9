/*
 * Wraps the bookmark folder picker: a LinearLayout root and the RecyclerView that lists folders,
 * both fixed at construction, with getRoot returning the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSelectBookmarkFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerViewBookmarkFolders;

  /**
   * Both arguments are stored as given, without checks.
   */
  public FragmentSelectBookmarkFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerViewBookmarkFolders) {
    this.rootView = rootView;
    this.recylerViewBookmarkFolders = recylerViewBookmarkFolders;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
