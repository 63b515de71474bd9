/*
 * Binds the picker header layout's item and title text views to its ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up the two children and throws, naming the first one
 * missing.
 */
package com.elneren.browser.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

/**
 * View binding for the header of the VPN server and port pickers.
 */
public final class MaxViewVpnSpinnerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvTitle;

  public MaxViewVpnSpinnerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxViewVpnSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached, and the root's layout attributes have no
    // container to apply to until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxViewVpnSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_view_vpn_spinner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxViewVpnSpinnerHeaderBinding bind(@NonNull View view) {
    // id is updated before each lookup, so after a break it is R.id.tv_item or R.id.tv_title,
    // whichever was missing first.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(view, id);
      if (tvItem == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new MaxViewVpnSpinnerHeaderBinding((ConstraintLayout) view, tvItem, tvTitle);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
