package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the documents screen views. vTopSpacer is typed as a plain View, so only View methods are
 * available on it through this binding.
 */
public final class FragmentMyDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvChooseOthers;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vTopSpacer;

  /**
   * All nine arguments are stored unchanged. rootView and clPermission are both ConstraintLayouts,
   * so passing them in swapped order would compile.
   */
  public FragmentMyDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermission, @NonNull CardView cvList,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvChooseOthers,
      @NonNull TextView tvEmpty, @NonNull View vTopSpacer) {
    this.rootView = rootView;
    this.clPermission = clPermission;
    this.cvList = cvList;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvChooseOthers = tvChooseOthers;
    this.tvEmpty = tvEmpty;
    this.vTopSpacer = vTopSpacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
