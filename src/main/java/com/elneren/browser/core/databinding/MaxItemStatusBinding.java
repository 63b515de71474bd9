/*
 * Inflates the max_item_status layout and binds the image, text and plain views of one status
 * item. After inflating and optionally attaching, inflate checks each id in order, including two
 * containers it then drops, and throws naming the first missing one. The finished object only
 * hands out the views it found.
 */
package com.elneren.browser.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxItemStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final ImageView ivSendToWa;

  @NonNull
  public final ImageView ivWa;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShareCount;

  /**
   * vCard, vDownload and vSendToWa are typed as plain View, so their lookups accept any view
   * class.
   */
  @NonNull
  public final View vCard;

  @NonNull
  public final View vDownload;

  @NonNull
  public final View vSendToWa;

  public MaxItemStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull ImageView ivSendToWa, @NonNull ImageView ivWa, @NonNull TextView tvDate,
      @NonNull TextView tvShareCount, @NonNull View vCard, @NonNull View vDownload,
      @NonNull View vSendToWa) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSendToWa = ivSendToWa;
    this.ivWa = ivWa;
    this.tvDate = tvDate;
    this.tvShareCount = tvShareCount;
    this.vCard = vCard;
    this.vDownload = vDownload;
    this.vSendToWa = vSendToWa;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The whole tree is inflated before any check. A missing view is therefore found only after
   * inflation and, when attachToParent is true, after parent.addView; parent must then be
   * non-null.
   */
  @NonNull
  public static MaxItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // cl_infos and cv_card must exist but are not kept in the binding
      id = R.id.cl_infos;
      // These two come first, so a layout missing both of them and any kept view reports cl_infos.
      ConstraintLayout clInfos = ViewBindings.findChildViewById(root, id);
      if (clInfos == null) {
        break missingId;
      }

      id = R.id.cv_card;
      // cv_card must be a CardView; another class with this id fails the cast that the generic
      // call inserts.
      CardView cvCard = ViewBindings.findChildViewById(root, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(root, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(root, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(root, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_send_to_wa;
      ImageView ivSendToWa = ViewBindings.findChildViewById(root, id);
      if (ivSendToWa == null) {
        break missingId;
      }

      id = R.id.iv_wa;
      ImageView ivWa = ViewBindings.findChildViewById(root, id);
      if (ivWa == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(root, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = ViewBindings.findChildViewById(root, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.v_download;
      View vDownload = ViewBindings.findChildViewById(root, id);
      if (vDownload == null) {
        break missingId;
      }

      id = R.id.v_send_to_wa;
      View vSendToWa = ViewBindings.findChildViewById(root, id);
      if (vSendToWa == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. ivImage and ivPlayIcon share a type,
      // as do ivDownload, ivSendToWa and ivWa, so a swap here would still compile.
      return new MaxItemStatusBinding((ConstraintLayout) root, ivDownload, ivImage, ivPlayIcon,
          ivSendToWa, ivWa, tvDate, tvShareCount, vCard, vDownload, vSendToWa);
    }
    // For example, with only tv_date absent, id still holds R.id.tv_date and the message ends with
    // its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
