/*
 * Holds the views of a bookmark search dialog on a ConstraintLayout root: a BrowserToolbar, an
 * AwesomeBarWrapper, an inner ConstraintLayout, plain View dividers, a Barrier and a ViewStub for
 * a hint. All references arrive through the constructor, so nothing here inflates or searches.
 * getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mozilla.components.browser.toolbar.BrowserToolbar;

import org.mozilla.fenix.library.bookmarks.awesomebar.AwesomeBarWrapper;

public final class FragmentBookmarkSearchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AwesomeBarWrapper awesomeBar;

  @NonNull
  public final View pillWrapper;

  @NonNull
  public final View pillWrapperDivider;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. It positions against the views it
   * references.
   */
  @NonNull
  public final Barrier searchHintBottomBarrier;

  /**
   * Once a ViewStub is inflated, it is replaced in the hierarchy. After that, this field still
   * points at the removed stub, not at the shown hint.
   */
  @NonNull
  public final ViewStub searchSuggestionsHint;

  @NonNull
  public final View searchSuggestionsHintDivider;

  /**
   * This field shares the ConstraintLayout type with rootView. The two are stored separately, and
   * nothing here requires them to be different views.
   */
  @NonNull
  public final ConstraintLayout searchWrapper;

  @NonNull
  public final BrowserToolbar toolbar;

  public FragmentBookmarkSearchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwesomeBarWrapper awesomeBar, @NonNull View pillWrapper,
      @NonNull View pillWrapperDivider, @NonNull Barrier searchHintBottomBarrier,
      @NonNull ViewStub searchSuggestionsHint, @NonNull View searchSuggestionsHintDivider,
      @NonNull ConstraintLayout searchWrapper, @NonNull BrowserToolbar toolbar) {
    this.rootView = rootView;
    this.awesomeBar = awesomeBar;
    this.pillWrapper = pillWrapper;
    this.pillWrapperDivider = pillWrapperDivider;
    this.searchHintBottomBarrier = searchHintBottomBarrier;
    this.searchSuggestionsHint = searchSuggestionsHint;
    this.searchSuggestionsHintDivider = searchSuggestionsHintDivider;
    this.searchWrapper = searchWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
