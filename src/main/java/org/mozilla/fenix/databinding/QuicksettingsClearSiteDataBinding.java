/*
 * Holds a LinearLayout root and the text view inside it for a clear-site-data quick settings row,
 * both given by the caller. getRoot returns the root so it can be added to a parent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QuicksettingsClearSiteDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clearSiteData;

  public QuicksettingsClearSiteDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearSiteData) {
    this.rootView = rootView;
    this.clearSiteData = clearSiteData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
