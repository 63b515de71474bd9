/*
 * Binds an already inflated QR code history view tree. bind finds a RecyclerView, a
 * SwipeRefreshLayout and a TextView below the given root and wraps them with the root
 * ConstraintLayout. There is no inflate, so the caller inflates the layout and passes its root.
 * The lookups run in a fixed order, and the first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxFragmentQrcodeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout srlHistory;

  @NonNull
  public final TextView tvNoHistory;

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

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxFragmentQrcodeHistoryBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks out here, and id keeps the missing view's id for the message.
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(view, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.srl_history;
      SwipeRefreshLayout srlHistory = ViewBindings.findChildViewById(view, id);
      if (srlHistory == null) {
        break missingId;
      }
      id = R.id.tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(view, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      // view must be a ConstraintLayout or the cast throws ClassCastException.
      return new MaxFragmentQrcodeHistoryBinding((ConstraintLayout) view, rvHistory, srlHistory, tvNoHistory);
    }
    // For example, with rv_history present but srl_history absent, id equals R.id.srl_history and
    // that name is reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
