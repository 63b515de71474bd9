/*
 * Holds the website info part of quick settings: a LinearLayout root, favicon image, security text
 * and icon, and URL text. All five views come from the caller and are stored as given, and getRoot
 * returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QuicksettingsWebsiteInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView faviconImage;

  @NonNull
  public final TextView securityInfo;

  @NonNull
  public final ImageView securityInfoIcon;

  @NonNull
  public final TextView url;

  /**
   * No lookup happens here, so the caller is responsible for passing views from the matching
   * layout.
   */
  public QuicksettingsWebsiteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faviconImage, @NonNull TextView securityInfo,
      @NonNull ImageView securityInfoIcon, @NonNull TextView url) {
    this.rootView = rootView;
    this.faviconImage = faviconImage;
    this.securityInfo = securityInfo;
    this.securityInfoIcon = securityInfoIcon;
    this.url = url;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
