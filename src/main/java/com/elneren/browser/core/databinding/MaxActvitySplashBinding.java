/*
 * Inflates the splash layout and binds its ProgressBar, storing the root ConstraintLayout in both
 * rootView_ and rootView. inflate optionally attaches the tree to a parent and passes it to bind.
 * bind throws NullPointerException naming pb_progress if that view is absent.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxActvitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as rootView_, since bind passes the one cast view for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public MaxActvitySplashBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.pbProgress = pbProgress;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActvitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxActvitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means the parent only provides LayoutParams. The addView below attaches
    // the root when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.max_actvity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxActvitySplashBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(view, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if view is not a ConstraintLayout.
      return new MaxActvitySplashBinding((ConstraintLayout) view, pbProgress, (ConstraintLayout) view);
    }
    // There is a single lookup, so id can only be R.id.pb_progress here.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
