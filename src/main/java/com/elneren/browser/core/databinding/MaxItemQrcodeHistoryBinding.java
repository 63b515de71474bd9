/*
 * Creates or binds the max_item_qrcode_history layout, which holds two images, a text view and a
 * plain view. inflate only creates the view, attaches it if asked, and delegates to bind, so both
 * entry points apply the same checks. bind looks up each id in order and throws on the first one
 * it cannot find.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxItemQrcodeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any view class with the v_item id is accepted.
   */
  @NonNull
  public final View vItem;

  public MaxItemQrcodeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull View vItem) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params even when the view is not attached; it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static MaxItemQrcodeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_item_qrcode_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps a single lookup path, so a view that was just attached still makes bind
    // throw when a child is missing.
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxItemQrcodeHistoryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_favorite;
      // findChildViewById returns null when view is not a ViewGroup. Every lookup then fails, and
      // the first id, iv_favorite, is the one reported.
      ImageView ivFavorite = ViewBindings.findChildViewById(view, id);
      if (ivFavorite == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(view, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(view, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.v_item;
      View vItem = ViewBindings.findChildViewById(view, id);
      if (vItem == null) {
        break missingId;
      }

      // The cast requires view to be the layout's ConstraintLayout root, not one of its children.
      return new MaxItemQrcodeHistoryBinding((ConstraintLayout) view, ivFavorite, ivIcon, tvContent, vItem);
    }
    // Computed only after a break, when id is the id whose lookup failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
