/*
 * Wraps the exceptions screen: a list of exceptions, an empty-state ConstraintLayout, its message
 * text and a learn-more link, all under a FrameLayout root. getRoot returns that root.
 * exceptionsWrapper is a second FrameLayout reference that is stored separately.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.utils.LinkTextView;

public final class ComponentExceptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView exceptionsEmptyMessage;

  /**
   * Setting this layout's visibility applies to all of its children together.
   */
  @NonNull
  public final ConstraintLayout exceptionsEmptyView;

  /**
   * A project-specific view type; the binding stores it without configuring it.
   */
  @NonNull
  public final LinkTextView exceptionsLearnMore;

  @NonNull
  public final RecyclerView exceptionsList;

  /**
   * Has the same type as rootView and is passed separately, so it may be the same instance.
   */
  @NonNull
  public final FrameLayout exceptionsWrapper;

  public ComponentExceptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exceptionsEmptyMessage, @NonNull ConstraintLayout exceptionsEmptyView,
      @NonNull LinkTextView exceptionsLearnMore, @NonNull RecyclerView exceptionsList,
      @NonNull FrameLayout exceptionsWrapper) {
    this.rootView = rootView;
    this.exceptionsEmptyMessage = exceptionsEmptyMessage;
    this.exceptionsEmptyView = exceptionsEmptyView;
    this.exceptionsLearnMore = exceptionsLearnMore;
    this.exceptionsList = exceptionsList;
    this.exceptionsWrapper = exceptionsWrapper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
