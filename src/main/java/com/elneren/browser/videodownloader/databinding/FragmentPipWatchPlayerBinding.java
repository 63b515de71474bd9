package com.elneren.browser.videodownloader.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the PIP watch player fragment. There is no inflate method, so the caller
 * supplies every view to the constructor, and none may be null.
 */
public final class FragmentPipWatchPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final RelativeLayout fabDownload;

  @NonNull
  public final ImageButton layoutButtonDownload;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional, so passing views of the same type in another order binds them to the
   * wrong fields.
   */
  public FragmentPipWatchPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConvert, @NonNull RelativeLayout fabDownload,
      @NonNull ImageButton layoutButtonDownload, @NonNull RelativeLayout layoutProgress,
      @NonNull ConstraintLayout playerContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.fabDownload = fabDownload;
    this.layoutButtonDownload = layoutButtonDownload;
    this.layoutProgress = layoutProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
