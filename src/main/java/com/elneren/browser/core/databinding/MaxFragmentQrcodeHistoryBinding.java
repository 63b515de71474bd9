package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, the history RecyclerView, a SwipeRefreshLayout and the tvNoHistory text.
 */
public final class MaxFragmentQrcodeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout srlHistory;

  @NonNull
  public final TextView tvNoHistory;

  /**
   * Each argument has a different type. Nulls are not checked.
   */
  public MaxFragmentQrcodeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout srlHistory,
      @NonNull TextView tvNoHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.srlHistory = srlHistory;
    this.tvNoHistory = tvNoHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
