package com.elneren.browser.videodownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the initializing dialog. There is no inflate method, so the caller must supply
 * every view to the constructor. None may be null, and getRoot returns the rootView passed in.
 */
public final class DialogInitializingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressInitializing;

  @NonNull
  public final TextView textPercentage;

  public DialogInitializingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ProgressBar progressInitializing,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.progressInitializing = progressInitializing;
    this.textPercentage = textMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
