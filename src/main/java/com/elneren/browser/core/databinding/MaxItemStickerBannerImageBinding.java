/*
 * Inflates the max_item_sticker_banner_image layout and binds a Button and an ImageView under its
 * ConstraintLayout root. inflate checks b_banner, then iv_image, and throws naming the first one
 * missing.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxItemStickerBannerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Here b_banner is bound as a Button, while MaxItemBannerBinding binds the same id as a Banner.
   * Each layout must declare the class its own binding expects.
   */
  @NonNull
  public final Button bBanner;

  @NonNull
  public final ImageView ivImage;

  public MaxItemStickerBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bBanner, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxItemStickerBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only provides layout
    // params.
    View rootView = inflater.inflate(R.layout.max_item_sticker_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.b_banner;
      Button bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children come from below it.
      return new MaxItemStickerBannerImageBinding((ConstraintLayout) rootView, bBanner, ivImage);
    }
    // With iv_image absent, the message carries that id's resource name. If attachToParent was
    // true, the view is already in the parent by then.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
