/*
 * Inflates the QR code detail layout and binds nine required child views beside the root
 * ConstraintLayout: five ImageViews, three TextViews and one plain View. inflate creates the tree
 * against an optional parent, adds it there only on request, then calls bind. bind looks the ids
 * up in a fixed order and throws NullPointerException naming the first one missing, so a returned
 * binding has every field set.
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

public final class MaxFragmentQrcodeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any widget class at v_card is accepted without a cast failure.
   */
  @NonNull
  public final View vCard;

  /**
   * The ImageView and TextView parameters share types, so a caller who swaps two still compiles
   * but binds the wrong views; bind passes them in declaration order.
   */
  public MaxFragmentQrcodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivType, @NonNull TextView tvContent,
      @NonNull TextView tvDatetime, @NonNull TextView tvType, @NonNull View vCard) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvType = tvType;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxFragmentQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the root out of parent, which only provides LayoutParams. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.max_fragment_qrcode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxFragmentQrcodeDetailBinding bind(@NonNull View view) {
    int id;
    // Every null lookup breaks to the throw and skips the return; id still holds the id being
    // sought.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below view and returns null when the id is absent. Its result
      // is cast to ImageView here, so a different class at iv_back throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(view, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(view, id);
      if (ivCopy == null) {
        break missingId;
      }
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(view, id);
      if (ivDelete == null) {
        break missingId;
      }
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(view, id);
      if (ivFavorite == null) {
        break missingId;
      }
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(view, id);
      if (ivType == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(view, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(view, id);
      if (tvDatetime == null) {
        break missingId;
      }
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(view, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.v_card;
      View vCard = ViewBindings.findChildViewById(view, id);
      if (vCard == null) {
        break missingId;
      }

      // view must be a ConstraintLayout or this cast throws ClassCastException.
      return new MaxFragmentQrcodeDetailBinding((ConstraintLayout) view, ivBack, ivCopy, ivDelete, ivFavorite, ivType, tvContent, tvDatetime, tvType, vCard);
    }
    // For example, if iv_back through tv_content are found but tv_datetime is not, id equals
    // R.id.tv_datetime and the message ends with a name ending in id/tv_datetime.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
