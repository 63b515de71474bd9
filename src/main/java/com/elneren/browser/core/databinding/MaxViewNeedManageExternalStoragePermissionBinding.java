/*
 * Binds an included storage permission layout: a Button and a FrameLayout under a ConstraintLayout
 * root. bind takes the root of the already inflated include, finds b_permission and then
 * fl_ad_container below it, and throws naming the first one missing.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxViewNeedManageExternalStoragePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bPermission;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Always the same object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final ConstraintLayout needPermissionRoot;

  public MaxViewNeedManageExternalStoragePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bPermission, @NonNull FrameLayout flAdContainer,
      @NonNull ConstraintLayout needPermissionRoot) {
    this.rootView = rootView;
    this.bPermission = bPermission;
    this.flAdContainer = flAdContainer;
    this.needPermissionRoot = needPermissionRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view given is the include's root, as found by id in the enclosing layout, not the
   * enclosing layout itself.
   */
  @NonNull
  public static MaxViewNeedManageExternalStoragePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_permission;
      Button bPermission = ViewBindings.findChildViewById(rootView, id);
      if (bPermission == null) {
        break missingId;
      }
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the same cast object fills both the
      // rootView and needPermissionRoot parameters.
      return new MaxViewNeedManageExternalStoragePermissionBinding((ConstraintLayout) rootView,
          bPermission, flAdContainer, (ConstraintLayout) rootView);
    }
    // id holds b_permission or fl_ad_container, whichever lookup failed first.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
