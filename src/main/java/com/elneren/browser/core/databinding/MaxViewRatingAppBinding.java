/*
 * Holds typed references to the rating dialog's close image, five star images, state image,
 * description text and OK views. inflate builds the layout and passes its root to bind. bind looks
 * up ten children in a fixed order and builds the binding only once all of them are found. A
 * missing view ends the lookup with an exception that names the first absent id.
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
 * View binding for the rating dialog layout.
 */
public final class MaxViewRatingAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  /**
   * vOk is a plain View, so the lookup accepts any widget type under that id.
   */
  @NonNull
  public final View vOk;

  public MaxViewRatingAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull ImageView ivState, @NonNull TextView tvDesc, @NonNull TextView tvOk, @NonNull View vOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivState = ivState;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.vOk = vOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxViewRatingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; attaching
    // by hand afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.max_view_rating_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxViewRatingAppBinding bind(@NonNull View view) {
    // id is set before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the block's
    // normal end is the return, so the throw runs only on a miss. For example, if iv_star3 is
    // absent, id holds R.id.iv_star3 when the break happens.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(view, id);
      if (ivStar1 == null) {
        break missingId;
      }
      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(view, id);
      if (ivStar2 == null) {
        break missingId;
      }
      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(view, id);
      if (ivStar3 == null) {
        break missingId;
      }
      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(view, id);
      if (ivStar4 == null) {
        break missingId;
      }
      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(view, id);
      if (ivStar5 == null) {
        break missingId;
      }
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(view, id);
      if (ivState == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(view, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(view, id);
      if (tvOk == null) {
        break missingId;
      }
      id = R.id.v_ok;
      View vOk = ViewBindings.findChildViewById(view, id);
      if (vOk == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout root is another type.
      return new MaxViewRatingAppBinding((ConstraintLayout) view, ivClose, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, ivState, tvDesc, tvOk, vOk);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
