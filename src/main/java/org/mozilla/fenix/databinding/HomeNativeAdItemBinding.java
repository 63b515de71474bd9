/*
 * Holds typed references to the six child views of a native ad item plus its root. bind finds each
 * child under the given root by resource ID in a fixed order, stops at the first one missing and
 * throws with that ID's resource name. When all six are found it casts the root to
 * ConstraintLayout and calls the constructor, which only stores the references. getRoot returns
 * the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class HomeNativeAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNativeAd;

  @NonNull
  public final MediaView mvNativeAd;

  @NonNull
  public final NativeAdView nav;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  public HomeNativeAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNativeAd,
      @NonNull MediaView mvNativeAd, @NonNull NativeAdView nav, @NonNull TextView tvAdTag,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNativeAd = ivNativeAd;
    this.mvNativeAd = mvNativeAd;
    this.nav = nav;
    this.tvAdTag = tvAdTag;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to one shared error path, and id keeps the ID
    // last tried. For example, if iv_native_ad is found but mv_native_ad is not, the message names
    // mv_native_ad.
    missingId: {
      id = R.id.iv_native_ad;
      ImageView ivNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeAd == null) {
        break missingId;
      }
      id = R.id.mv_native_ad;
      MediaView mvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (mvNativeAd == null) {
        break missingId;
      }
      id = R.id.nav;
      NativeAdView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Casting the root assumes a ConstraintLayout, so any other root type throws
      // ClassCastException here even after all six lookups succeed.
      return new HomeNativeAdItemBinding((ConstraintLayout) rootView, ivNativeAd, mvNativeAd, nav, tvAdTag, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
