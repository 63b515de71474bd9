/*
 * Binds the views of an already inflated status list layout. There is no inflate here, so the
 * caller creates the view and passes its root to bind. bind finds each required child by id in a
 * fixed order and throws on the first one missing. Three children are roots of included layouts;
 * each is passed to its own binding's bind, so the toolbar and the two storage permission fields
 * hold nested bindings.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.core.R;

public final class MaxFragmentStatusListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final Button bDownToTop;

  @NonNull
  public final ImageView ivDownToTop;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Space sTab;

  @NonNull
  public final SwipeRefreshLayout srlStatus;

  /**
   * A nested binding whose rootView and needPermissionRoot are both the view found under
   * v_manage_external_storage_permission.
   */
  @NonNull
  public final MaxViewNeedManageExternalStoragePermissionBinding vManageExternalStoragePermission;

  @NonNull
  public final MaxViewNeedStoragePermissionBinding vPermission;

  @NonNull
  public final MaxViewToolBarBinding vToolBar;

  /**
   * When a ViewStub inflates, its layout replaces it and the stub leaves the hierarchy. After that
   * this field still points at the stub, not at the view on screen.
   */
  @NonNull
  public final ViewStub vsEmpty;

  public MaxFragmentStatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bDownToTop, @NonNull ImageView ivDownToTop, @NonNull RecyclerView rvStatus,
      @NonNull Space sTab, @NonNull SwipeRefreshLayout srlStatus,
      @NonNull MaxViewNeedManageExternalStoragePermissionBinding vManageExternalStoragePermission,
      @NonNull MaxViewNeedStoragePermissionBinding vPermission,
      @NonNull MaxViewToolBarBinding vToolBar, @NonNull ViewStub vsEmpty) {
    this.rootView_ = rootView;
    this.bDownToTop = bDownToTop;
    this.ivDownToTop = ivDownToTop;
    this.rvStatus = rvStatus;
    this.sTab = sTab;
    this.srlStatus = srlStatus;
    this.vManageExternalStoragePermission = vManageExternalStoragePermission;
    this.vPermission = vPermission;
    this.vToolBar = vToolBar;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  /**
   * rootView must be a ConstraintLayout with every required id below it; nothing is inflated or
   * attached here.
   */
  @NonNull
  public static MaxFragmentStatusListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_down_to_top;
      Button bDownToTop = ViewBindings.findChildViewById(rootView, id);
      if (bDownToTop == null) {
        break missingId;
      }
      id = R.id.iv_down_to_top;
      ImageView ivDownToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDownToTop == null) {
        break missingId;
      }
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }
      id = R.id.s_tab;
      Space sTab = ViewBindings.findChildViewById(rootView, id);
      if (sTab == null) {
        break missingId;
      }
      id = R.id.srl_status;
      SwipeRefreshLayout srlStatus = ViewBindings.findChildViewById(rootView, id);
      if (srlStatus == null) {
        break missingId;
      }
      id = R.id.v_manage_external_storage_permission;
      // Found as a plain View because it is an include root that gets its own binding next.
      View vManageExternalStoragePermission = ViewBindings.findChildViewById(rootView, id);
      if (vManageExternalStoragePermission == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so nested binds happen in the same
      // order as the lookups.
      MaxViewNeedManageExternalStoragePermissionBinding binding_vManageExternalStoragePermission =
          MaxViewNeedManageExternalStoragePermissionBinding.bind(vManageExternalStoragePermission);
      id = R.id.v_permission;
      View vPermission = ViewBindings.findChildViewById(rootView, id);
      if (vPermission == null) {
        break missingId;
      }
      MaxViewNeedStoragePermissionBinding binding_vPermission =
          MaxViewNeedStoragePermissionBinding.bind(vPermission);
      id = R.id.v_tool_bar;
      View vToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vToolBar == null) {
        break missingId;
      }
      MaxViewToolBarBinding binding_vToolBar = MaxViewToolBarBinding.bind(vToolBar);
      id = R.id.vs_empty;
      ViewStub vsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vsEmpty == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; the nested bindings are passed where
      // the constructor expects them instead of raw views.
      return new MaxFragmentStatusListBinding((ConstraintLayout) rootView, bDownToTop, ivDownToTop,
          rvStatus, sTab, srlStatus, binding_vManageExternalStoragePermission, binding_vPermission,
          binding_vToolBar, vsEmpty);
    }
    // id holds the first id not found; for example, if only the v_permission include is absent,
    // getResourceName turns R.id.v_permission into the readable name shown in the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
