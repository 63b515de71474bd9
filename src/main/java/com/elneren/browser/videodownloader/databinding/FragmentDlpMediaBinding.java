/*
 * Inflates fragment_dlp_media under an optional parent and keeps its root, a no-content layout, a
 * RecyclerView and a text view in final fields. inflate requires five child ids, checked in a
 * fixed order, and throws a NullPointerException naming the first one that is missing.
 */
package com.elneren.browser.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.browser.videodownloader.R;

public final class FragmentDlpMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNoContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textHaveNotDownloaded;

  public FragmentDlpMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgFolderEmpty, @NonNull RecyclerView layoutNoContent,
      @NonNull TextView list) {
    this.rootView = rootView;
    this.layoutNoContent = imgFolderEmpty;
    this.list = layoutNoContent;
    this.textHaveNotDownloaded = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlpMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A non-null parent is used only to build LayoutParams for the root from its layout_
    // attributes; false leaves adding the view to the caller.
    View view = inflater.inflate(R.layout.fragment_dlp_media, parent, false);
    // id tracks the lookup in progress so the throw reports the right name; a layout without a
    // progress view leaves id at R.id.progress.
    int id = R.id.img_folder_empty;
    missingId: {
      ImageView imgFolderEmpty = ViewBindings.findChildViewById(view, id);
      if (imgFolderEmpty == null) {
        break missingId;
      }
      id = R.id.layout_no_content;
      ConstraintLayout layoutNoContent = ViewBindings.findChildViewById(view, id);
      if (layoutNoContent == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }
      // The layout must also contain progress, as a RelativeLayout, for inflate to succeed.
      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(view, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.text_have_not_downloaded;
      TextView textHaveNotDownloaded = ViewBindings.findChildViewById(view, id);
      if (textHaveNotDownloaded == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDlpMediaBinding((ConstraintLayout) view, layoutNoContent, list,
          textHaveNotDownloaded);
    }
    // Reached only through a break; the resource name comes from the inflated view's own
    // resources.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
