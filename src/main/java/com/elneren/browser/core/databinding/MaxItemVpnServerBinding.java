/*
 * Creates or binds the max_item_vpn_server layout, which holds a text view and a plain view.
 * inflate builds the view, attaches it if requested, and passes it to bind. bind checks tv_item
 * and then v_item below the root and throws with the name of the first one not found.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxItemVpnServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * Declared as View, so whatever class the layout uses for v_item is accepted.
   */
  @NonNull
  public final View vItem;

  public MaxItemVpnServerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem,
      @NonNull View vItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added to it before
   * binding.
   */
  @NonNull
  public static MaxItemVpnServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_item_vpn_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sharing bind means a missing child throws whether the view was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxItemVpnServerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(view, id);
      if (tvItem == null) {
        break missingId;
      }
      id = R.id.v_item;
      View vItem = ViewBindings.findChildViewById(view, id);
      if (vItem == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast fails.
      return new MaxItemVpnServerBinding((ConstraintLayout) view, tvItem, vItem);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
