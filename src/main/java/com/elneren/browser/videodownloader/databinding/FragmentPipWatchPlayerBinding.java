/*
 * Builds a binding for fragment_pip_watch_player, either by inflating the layout or, through bind,
 * from a view tree the caller already holds. inflate always inflates detached and, if asked, adds
 * the root to the parent itself, so both paths end in bind. bind checks six child ids in a fixed
 * order and throws a NullPointerException naming the first missing one. A binding that is returned
 * holds the root, a text view, two relative layouts, an image button and a WebView.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

/**
 * View binding for the PIP watch player fragment. None of the views may be null.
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

  @NonNull
  public static FragmentPipWatchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pip_watch_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind inflates nothing and works on any view whose subtree holds these ids; rootView itself
   * must be a ConstraintLayout or the cast below fails.
   */
  @NonNull
  public static FragmentPipWatchPlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup because the throw reads it to name the missing view.
    int id = R.id.btn_convert;
    missingId: {
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }
      id = R.id.fab_download;
      RelativeLayout fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }
      id = R.id.layout_button_download;
      ImageButton layoutButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonDownload == null) {
        break missingId;
      }
      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // player_container must be present as a ConstraintLayout for bind to succeed.
      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentPipWatchPlayerBinding((ConstraintLayout) rootView, btnConvert, fabDownload, layoutButtonDownload, layoutProgress, playerContainer, webView);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // the missing id.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
