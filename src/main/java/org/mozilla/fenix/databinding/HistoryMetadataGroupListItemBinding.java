/*
 * Holds a history metadata group row: a LinearLayout root and the LibrarySiteItemView inside it,
 * both stored unchecked by the constructor, with getRoot returning the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryMetadataGroupListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LibrarySiteItemView historyLayout;

  public HistoryMetadataGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LibrarySiteItemView historyLayout) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
