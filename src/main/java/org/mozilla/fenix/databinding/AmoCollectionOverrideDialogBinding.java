/*
 * Keeps a dialog's LinearLayout root and its two text-entry fields together, so dialog code reads
 * the entered collection and user values through fields. getRoot returns the LinearLayout to use
 * as the dialog's view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AmoCollectionOverrideDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both EditText fields are final and set once in the constructor. Reading or validating their
   * text is left to the caller.
   */
  @NonNull
  public final EditText customAmoCollection;

  @NonNull
  public final EditText customAmoUser;

  public AmoCollectionOverrideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customAmoCollection, @NonNull EditText customAmoUser) {
    this.rootView = rootView;
    this.customAmoCollection = customAmoCollection;
    this.customAmoUser = customAmoUser;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
