/*
 * Inflates the VPN screen layout and binds twenty-one required child views beside the root
 * ConstraintLayout: nested ConstraintLayouts, text views, image views and plain Views. The
 * one-argument inflate delegates with no parent. The three-argument inflate creates the tree, adds
 * it to the parent only on request, then calls bind. bind looks every id up below the root in a
 * fixed order and throws NullPointerException naming the first missing one, so a binding it
 * returns has no null field.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

public final class MaxActivityVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  /**
   * Typed as plain View, so any widget class at bg_upgrade is accepted; the same holds for vPort,
   * vPower, vServer and vSubscribe.
   */
  @NonNull
  public final View bgUpgrade;

  @NonNull
  public final ConstraintLayout clPort;

  @NonNull
  public final ConstraintLayout clServer;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPortArrow;

  @NonNull
  public final ImageView ivServerArrow;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final View vPort;

  @NonNull
  public final View vPower;

  /**
   * Unlike vPower, this field and the next three are typed ImageView, so the lookup casts and
   * needs an ImageView at each of these ids.
   */
  @NonNull
  public final ImageView vPowerConnectBackground;

  @NonNull
  public final ImageView vPowerConnectedBackground;

  @NonNull
  public final ImageView vPowerConnectingBackground;

  @NonNull
  public final ImageView vPowerDisableBackground;

  @NonNull
  public final View vServer;

  @NonNull
  public final View vSubscribe;

  /**
   * Stores the twenty-two references as passed. Many parameters share a type, so callers must keep
   * this exact order.
   */
  public MaxActivityVpnBinding(@NonNull ConstraintLayout rootView_, @NonNull View bgUpgrade,
      @NonNull ConstraintLayout clPort, @NonNull ConstraintLayout clServer,
      @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout clUpgrade,
      @NonNull ImageView ivClose, @NonNull ImageView ivPortArrow,
      @NonNull ImageView ivServerArrow, @NonNull TextView tvDownloadSpeed, @NonNull TextView tvPort,
      @NonNull TextView tvServer, @NonNull TextView tvStatus, @NonNull TextView tvUploadSpeed,
      @NonNull View vPort, @NonNull View vPower, @NonNull ImageView vPowerConnectBackground,
      @NonNull ImageView vPowerConnectedBackground,
      @NonNull ImageView vPowerConnectingBackground, @NonNull ImageView vPowerDisableBackground,
      @NonNull View vServer, @NonNull View vSubscribe) {
    this.rootView_ = rootView_;
    this.bgUpgrade = bgUpgrade;
    this.clPort = clPort;
    this.clServer = clServer;
    this.clSpeed = clSpeed;
    this.clUpgrade = clUpgrade;
    this.ivClose = ivClose;
    this.ivPortArrow = ivPortArrow;
    this.ivServerArrow = ivServerArrow;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvPort = tvPort;
    this.tvServer = tvServer;
    this.tvStatus = tvStatus;
    this.tvUploadSpeed = tvUploadSpeed;
    this.vPort = vPort;
    this.vPower = vPower;
    this.vPowerConnectBackground = vPowerConnectBackground;
    this.vPowerConnectedBackground = vPowerConnectedBackground;
    this.vPowerConnectingBackground = vPowerConnectingBackground;
    this.vPowerDisableBackground = vPowerDisableBackground;
    this.vServer = vServer;
    this.vSubscribe = vSubscribe;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MaxActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxActivityVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflate from adding the root; the parent, when given, only supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.max_activity_vpn, parent, false);
    // Needs a non-null parent when true. Adding happens before bind, so a missing view still
    // leaves the root inside the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxActivityVpnBinding bind(@NonNull View view) {
    int id;
    // Any null lookup breaks out to the throw, and id keeps the id of the view that was not found.
    missingId: {
      id = R.id.bg_upgrade;
      // findChildViewById searches below view and returns null if nothing there has the id. The
      // result is cast to the target type here, so a mismatched class throws ClassCastException
      // instead of breaking.
      View bgUpgrade = ViewBindings.findChildViewById(view, id);
      if (bgUpgrade == null) {
        break missingId;
      }
      id = R.id.cl_port;
      ConstraintLayout clPort = ViewBindings.findChildViewById(view, id);
      if (clPort == null) {
        break missingId;
      }
      id = R.id.cl_server;
      ConstraintLayout clServer = ViewBindings.findChildViewById(view, id);
      if (clServer == null) {
        break missingId;
      }
      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(view, id);
      if (clSpeed == null) {
        break missingId;
      }
      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(view, id);
      if (clUpgrade == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_port_arrow;
      ImageView ivPortArrow = ViewBindings.findChildViewById(view, id);
      if (ivPortArrow == null) {
        break missingId;
      }
      id = R.id.iv_server_arrow;
      ImageView ivServerArrow = ViewBindings.findChildViewById(view, id);
      if (ivServerArrow == null) {
        break missingId;
      }
      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(view, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }
      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(view, id);
      if (tvPort == null) {
        break missingId;
      }
      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(view, id);
      if (tvServer == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(view, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_upload_speed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(view, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }
      id = R.id.v_port;
      View vPort = ViewBindings.findChildViewById(view, id);
      if (vPort == null) {
        break missingId;
      }
      id = R.id.v_power;
      View vPower = ViewBindings.findChildViewById(view, id);
      if (vPower == null) {
        break missingId;
      }
      id = R.id.v_power_connect_background;
      // Cast to ImageView at the assignment, unlike the View-typed v_power lookup just before.
      ImageView vPowerConnectBackground = ViewBindings.findChildViewById(view, id);
      if (vPowerConnectBackground == null) {
        break missingId;
      }
      id = R.id.v_power_connected_background;
      ImageView vPowerConnectedBackground = ViewBindings.findChildViewById(view, id);
      if (vPowerConnectedBackground == null) {
        break missingId;
      }
      id = R.id.v_power_connecting_background;
      ImageView vPowerConnectingBackground = ViewBindings.findChildViewById(view, id);
      if (vPowerConnectingBackground == null) {
        break missingId;
      }
      id = R.id.v_power_disable_background;
      ImageView vPowerDisableBackground = ViewBindings.findChildViewById(view, id);
      if (vPowerDisableBackground == null) {
        break missingId;
      }
      id = R.id.v_server;
      View vServer = ViewBindings.findChildViewById(view, id);
      if (vServer == null) {
        break missingId;
      }
      id = R.id.v_subscribe;
      View vSubscribe = ViewBindings.findChildViewById(view, id);
      if (vSubscribe == null) {
        break missingId;
      }

      // view must be a ConstraintLayout or the cast throws ClassCastException. The argument list
      // mirrors the lookup order and the constructor's parameter order.
      return new MaxActivityVpnBinding((ConstraintLayout) view, bgUpgrade, clPort, clServer, clSpeed, clUpgrade, ivClose, ivPortArrow, ivServerArrow, tvDownloadSpeed, tvPort, tvServer, tvStatus, tvUploadSpeed, vPort, vPower, vPowerConnectBackground, vPowerConnectedBackground, vPowerConnectingBackground, vPowerDisableBackground, vServer, vSubscribe);
    }
    // For example, if every id through tv_status is found but tv_upload_speed is not, id equals
    // R.id.tv_upload_speed and the message names a resource ending in id/tv_upload_speed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
