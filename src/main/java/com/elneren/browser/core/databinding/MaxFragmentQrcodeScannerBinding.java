package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elneren.browser.core.feature.qrcode.scanner.ScannerView;

/**
 * Holds final references to the scanner screen views, including an androidx.camera PreviewView and
 * a ScannerView.
 */
public final class MaxFragmentQrcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoPermission;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llShortcut;

  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final ScannerView svCamera;

  @NonNull
  public final View vOpenSetting;

  /**
   * Three LinearLayout and two ConstraintLayout arguments are positional. Swapping llFlash,
   * llImage and llShortcut still compiles but binds the wrong view.
   */
  public MaxFragmentQrcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoPermission, @NonNull ImageView ivFlash,
      @NonNull LinearLayout llFlash, @NonNull LinearLayout llImage, @NonNull LinearLayout llShortcut,
      @NonNull PreviewView pvCamera, @NonNull ScannerView svCamera, @NonNull View vOpenSetting) {
    this.rootView = rootView;
    this.clNoPermission = clNoPermission;
    this.ivFlash = ivFlash;
    this.llFlash = llFlash;
    this.llImage = llImage;
    this.llShortcut = llShortcut;
    this.pvCamera = pvCamera;
    this.svCamera = svCamera;
    this.vOpenSetting = vOpenSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
