package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the VPN screen views. Each field is set once in the constructor and
 * never reassigned.
 */
public final class MaxActivityVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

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
   * vPower is typed as a plain View, but the four vPower...Background fields are ImageView. Image
   * setters are available only on those four fields.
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
   * Twenty-two positional arguments, many sharing the ConstraintLayout, ImageView, TextView or
   * View type. Reordering them still compiles and binds the wrong views. Nulls are not checked.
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
}
