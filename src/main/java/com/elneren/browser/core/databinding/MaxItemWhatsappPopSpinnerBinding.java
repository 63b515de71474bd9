/*
 * Creates or binds the max_item_whatsapp_pop_spinner layout, which shows two text views and a
 * plain view. inflate inflates the view, attaches it if asked, and delegates to bind. bind looks
 * up tv_app_name, tv_package_name and v_item in that order and throws naming the first one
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

public final class MaxItemWhatsappPopSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final View vItem;

  public MaxItemWhatsappPopSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppName, @NonNull TextView tvPackageName, @NonNull View vItem) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true; with false, it only supplies layout
   * params.
   */
  @NonNull
  public static MaxItemWhatsappPopSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_item_whatsapp_pop_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a view attached above is still in the parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static MaxItemWhatsappPopSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_app_name;
      // Lookups cover only the root's descendants, and a non-ViewGroup root makes this first one
      // fail and report tv_app_name.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.v_item;
      View vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root.
      return new MaxItemWhatsappPopSpinnerBinding((ConstraintLayout) rootView, tvAppName,
          tvPackageName, vItem);
    }
    // id holds the failed lookup, so the message shows that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
