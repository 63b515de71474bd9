/*
 * Holds an info banner's root layout, message text and two buttons, so callers can reach them
 * directly. No lookup happens here, so the caller must supply all four views, and getRoot returns
 * the stored root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class InfoBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView bannerInfoMessage;

  @NonNull
  public final MaterialButton dismiss;

  /**
   * Takes the message view first and the root second, unlike the field order, so positional
   * callers must match this order.
   */
  public InfoBannerBinding(@NonNull TextView bannerInfoMessage, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull MaterialButton dismiss) {
    this.rootView = rootView;
    this.action = action;
    this.bannerInfoMessage = bannerInfoMessage;
    this.dismiss = dismiss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
