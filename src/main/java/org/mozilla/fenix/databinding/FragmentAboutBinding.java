/*
 * Holds direct references to the views of an about screen whose root is a NestedScrollView, so
 * callers use each child as a field instead of looking it up by id. There is no bind or inflate
 * method here. Whoever creates it must pass every view already resolved, and getRoot then returns
 * the scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final RecyclerView aboutList;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView buildDate;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView wordmark;

  public FragmentAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutContent, @NonNull RecyclerView aboutList,
      @NonNull TextView aboutText, @NonNull TextView buildDate, @NonNull View divider,
      @NonNull ImageView wordmark) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.aboutList = aboutList;
    this.aboutText = aboutText;
    this.buildDate = buildDate;
    this.divider = divider;
    this.wordmark = wordmark;
  }

  /**
   * Returns the scroll view passed in, which is the view a host attaches.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
