/*
 * Ties the my-documents layout to typed fields: a permission panel, a card holding a
 * pull-to-refresh list, a loading spinner, an empty-state label, a text action and a top spacer.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each child by id in a fixed order, then either returns a complete binding or throws naming the
 * first id it could not find. getRoot returns the ConstraintLayout root that bind obtained by
 * casting the view it was given.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;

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

  /**
   * Inflates with attaching forced off, which still lets the inflater use parent for layout
   * parameters, then adds the root to parent only when asked. The returned root is therefore the
   * layout's own root either way. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentMyDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDocumentsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a lookup returns null, the
    // labelled block is left with id still set to that view, and the code after the block turns it
    // into a name for the message.
    int id;
    missingId: {
      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }
      id = R.id.cv_list;
      CardView cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }
      id = R.id.tv_choose_others;
      TextView tvChooseOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOthers == null) {
        break missingId;
      }
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.v_top_spacer;
      View vTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpacer == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. The cast requires the view passed to bind to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMyDocumentsBinding((ConstraintLayout) rootView, clPermission, cvList, pbLoading, rvList, srlRefresh, tvChooseOthers, tvEmpty, vTopSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. For example, if cv_list is absent, id equals
    // R.id.cv_list at the break, and the message ends with that id's full resource name, such as
    // package:id/cv_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
