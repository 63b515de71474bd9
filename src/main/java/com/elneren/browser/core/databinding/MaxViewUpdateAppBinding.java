/*
 * Holds typed references to the update dialog's close image, four text views, and the skip and
 * upgrade views. inflate creates the layout and passes its root to bind, which checks seven
 * children in order and throws on the first missing one.
 */
package com.elneren.browser.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

/**
 * View binding for the update dialog layout.
 */
public final class MaxViewUpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * vSkip and vUpgrade are plain Views, which the lookup accepts for any widget type.
   */
  @NonNull
  public final View vSkip;

  @NonNull
  public final View vUpgrade;

  public MaxViewUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvInfo, @NonNull TextView tvMoreInfo, @NonNull TextView tvSkip, @NonNull TextView tvTitle, @NonNull View vSkip, @NonNull View vUpgrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.vSkip = vSkip;
    this.vUpgrade = vUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxViewUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false means bind receives the layout root; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.max_view_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxViewUpdateAppBinding bind(@NonNull View view) {
    // id tracks the current lookup, and the first null result breaks out of the labeled block with
    // id still set. For example, id is R.id.tv_skip when tv_info and tv_more_info were found but
    // tv_skip was not.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(view, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(view, id);
      if (tvMoreInfo == null) {
        break missingId;
      }
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(view, id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.v_skip;
      View vSkip = ViewBindings.findChildViewById(view, id);
      if (vSkip == null) {
        break missingId;
      }
      id = R.id.v_upgrade;
      View vUpgrade = ViewBindings.findChildViewById(view, id);
      if (vUpgrade == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new MaxViewUpdateAppBinding((ConstraintLayout) view, ivClose, tvInfo, tvMoreInfo, tvSkip, tvTitle, vSkip, vUpgrade);
    }
    // The resource name of the missing id makes the message readable instead of showing a bare
    // number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
