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

/**
 * View references for the status list fragment layout. Three fields are nested bindings of
 * included layouts and one is a ViewStub; the rest are plain views.
 */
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

  @NonNull
  public final MaxViewNeedManageExternalStoragePermissionBinding vManageExternalStoragePermission;

  @NonNull
  public final MaxViewNeedStoragePermissionBinding vPermission;

  @NonNull
  public final MaxViewToolBarBinding vToolBar;

  /**
   * A ViewStub can be inflated only once, and a second inflate() throws IllegalStateException.
   * After inflation this field still points at the stub, which has left the hierarchy, so keep the
   * view that inflate() returns.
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
}
