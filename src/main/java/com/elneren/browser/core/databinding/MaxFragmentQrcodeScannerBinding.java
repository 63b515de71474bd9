/*
 * Inflates the QR code scanner layout and binds eight required child views beside the root
 * ConstraintLayout, among them a camera PreviewView and the app's ScannerView. inflate creates the
 * tree against an optional parent, adds it there only on request, then calls bind. bind looks the
 * ids up in a fixed order and throws NullPointerException naming the first missing one, so a
 * binding it returns has no null field.
 */
package com.elneren.browser.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elneren.browser.core.feature.qrcode.scanner.ScannerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.elneren.browser.core.R;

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

  /**
   * Typed as plain View, so any widget class at v_open_setting is accepted.
   */
  @NonNull
  public final View vOpenSetting;

  /**
   * The three LinearLayout parameters share a type, so their order must match bind's call, or
   * views get crossed without a compile error.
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

  @NonNull
  public static MaxFragmentQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only supplies LayoutParams. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.max_fragment_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the optional addView, so on a missing id the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Looks each view up below the given root; a missing one throws and names its id.
   */
  @NonNull
  public static MaxFragmentQrcodeScannerBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks to the throw and skips the return; id still holds the view being
    // sought.
    missingId: {
      id = R.id.cl_no_permission;
      ConstraintLayout clNoPermission = ViewBindings.findChildViewById(view, id);
      if (clNoPermission == null) {
        break missingId;
      }
      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(view, id);
      if (ivFlash == null) {
        break missingId;
      }
      id = R.id.ll_flash;
      LinearLayout llFlash = ViewBindings.findChildViewById(view, id);
      if (llFlash == null) {
        break missingId;
      }
      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(view, id);
      if (llImage == null) {
        break missingId;
      }
      id = R.id.ll_shortcut;
      LinearLayout llShortcut = ViewBindings.findChildViewById(view, id);
      if (llShortcut == null) {
        break missingId;
      }
      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(view, id);
      if (pvCamera == null) {
        break missingId;
      }
      id = R.id.sv_camera;
      // ScannerView is the app's class from its scanner package. The result is cast to it here, so
      // another class at sv_camera throws ClassCastException.
      ScannerView svCamera = ViewBindings.findChildViewById(view, id);
      if (svCamera == null) {
        break missingId;
      }
      id = R.id.v_open_setting;
      View vOpenSetting = ViewBindings.findChildViewById(view, id);
      if (vOpenSetting == null) {
        break missingId;
      }

      // view must be a ConstraintLayout or this cast throws ClassCastException.
      return new MaxFragmentQrcodeScannerBinding((ConstraintLayout) view, clNoPermission, ivFlash, llFlash, llImage, llShortcut, pvCamera, svCamera, vOpenSetting);
    }
    // For example, if the five lookups through ll_shortcut succeed and pv_camera fails, id equals
    // R.id.pv_camera and its resource name is reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
