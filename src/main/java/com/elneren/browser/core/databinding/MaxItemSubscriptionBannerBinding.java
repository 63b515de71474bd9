/*
 * Creates or binds the max_item_subscription_banner layout, which has one banner image and two
 * text views. inflate builds the view, attaches it if asked, and hands it to bind, so both paths
 * share one set of checks. bind finds each id below the root in order and throws naming the first
 * one absent.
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

public final class MaxItemSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageBanner;

  @NonNull
  public final TextView tvIntroductionDesc;

  @NonNull
  public final TextView tvIntroductionTitle;

  public MaxItemSubscriptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageBanner, @NonNull TextView tvIntroductionDesc,
      @NonNull TextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.ivImageBanner = ivImageBanner;
    this.tvIntroductionDesc = tvIntroductionDesc;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A parent is needed only when attachToParent is true. The parent then receives the view before
   * bind runs, so a failed bind leaves the view attached.
   */
  @NonNull
  public static MaxItemSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_item_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxItemSubscriptionBannerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_image_banner;
      // The lookup order is image, description, title; a layout missing both texts reports
      // tv_introduction_desc.
      ImageView ivImageBanner = ViewBindings.findChildViewById(view, id);
      if (ivImageBanner == null) {
        break missingId;
      }
      id = R.id.tv_introduction_desc;
      TextView tvIntroductionDesc = ViewBindings.findChildViewById(view, id);
      if (tvIntroductionDesc == null) {
        break missingId;
      }
      id = R.id.tv_introduction_title;
      TextView tvIntroductionTitle = ViewBindings.findChildViewById(view, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. bind also accepts a view the caller inflated, as long
      // as it meets this requirement.
      return new MaxItemSubscriptionBannerBinding((ConstraintLayout) view, ivImageBanner, tvIntroductionDesc, tvIntroductionTitle);
    }
    // Runs only after a break, with id naming the lookup that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
