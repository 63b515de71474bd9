/*
 * Binds an already inflated subscription plan item: a ConstraintLayout child plus three text views
 * for currency, period and pricing. There is no inflate here, so the caller supplies the view;
 * bind looks up each id in order and throws naming the first one missing.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A view separate from rootView: the lookup searches only below the root, so the root's own id
   * never matches cl_subs_plan.
   */
  @NonNull
  public final ConstraintLayout clSubsPlan;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPricing;

  public MaxItemSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubsPlan, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvPeriod, @NonNull TextView tvPricing) {
    this.rootView = rootView;
    this.clSubsPlan = clSubsPlan;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvPeriod = tvPeriod;
    this.tvPricing = tvPricing;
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
  public static MaxItemSubscriptionPlanBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.cl_subs_plan;
      // If view is not a ViewGroup, this first lookup returns null and the error names
      // cl_subs_plan.
      ConstraintLayout clSubsPlan = ViewBindings.findChildViewById(view, id);
      if (clSubsPlan == null) {
        break missingId;
      }
      id = R.id.tv_currency_code;
      TextView tvCurrencyCode = ViewBindings.findChildViewById(view, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(view, id);
      if (tvPeriod == null) {
        break missingId;
      }
      id = R.id.tv_pricing;
      TextView tvPricing = ViewBindings.findChildViewById(view, id);
      if (tvPricing == null) {
        break missingId;
      }

      // The passed view is cast directly, so the caller must give the layout's ConstraintLayout
      // root, not a child of it.
      return new MaxItemSubscriptionPlanBinding((ConstraintLayout) view, clSubsPlan, tvCurrencyCode, tvPeriod, tvPricing);
    }
    // getResourceName resolves id through the view's Resources and gives the missing view's full
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
