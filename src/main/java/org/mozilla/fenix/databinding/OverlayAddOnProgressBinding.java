/*
 * Holds an add-on progress overlay: a CardView root, a text view, a cancel button and a second
 * CardView reference, all supplied by the caller. getRoot returns the root card.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class OverlayAddOnProgressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView addOnsOverlayText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView overlayCardView;

  /**
   * The root and overlayCardView are separate parameters and may refer to the same card; nothing
   * here checks either way.
   */
  public OverlayAddOnProgressBinding(@NonNull CardView rootView,
      @NonNull TextView addOnsOverlayText, @NonNull Button cancelButton,
      @NonNull CardView overlayCardView) {
    this.rootView = rootView;
    this.addOnsOverlayText = addOnsOverlayText;
    this.cancelButton = cancelButton;
    this.overlayCardView = overlayCardView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
