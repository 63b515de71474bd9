/*
 * Holds the views of the search dialog: the browser toolbar, the awesome bar wrapper, and a
 * clipboard link row with an icon, a title and a URL. It also holds QR-scan and search-engine
 * toggle buttons, a suggestions hint stub with its divider and a barrier, plus a pill wrapper and
 * dividers. The constructor stores each view in a final field, and getRoot returns the root
 * layout. rootView and searchWrapper share the SearchDialogFragmentConstraintLayout type but are
 * filled from separate arguments.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import mozilla.components.browser.toolbar.BrowserToolbar;

import org.mozilla.fenix.perf.SearchDialogFragmentConstraintLayout;
import org.mozilla.fenix.search.awesomebar.AwesomeBarWrapper;

public final class FragmentSearchDialogBinding implements ViewBinding {
  @NonNull
  public final SearchDialogFragmentConstraintLayout rootView;

  @NonNull
  public final AwesomeBarWrapper awesomeBar;

  @NonNull
  public final TextView clipboardTitle;

  @NonNull
  public final TextView clipboardUrl;

  @NonNull
  public final View fillLinkDivider;

  @NonNull
  public final View fillLinkFromClipboard;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final View pillWrapper;

  @NonNull
  public final View pillWrapperDivider;

  @NonNull
  public final ToggleButton qrScanButton;

  @NonNull
  public final ToggleButton searchEnginesShortcutButton;

  /**
   * A ConstraintLayout Barrier is not a visible widget. It takes its position from the outermost
   * edge of the views it references.
   */
  @NonNull
  public final Barrier searchHintBottomBarrier;

  /**
   * A ViewStub inflates its layout only when inflate is called or it is made visible, and is then
   * replaced in the hierarchy. This field keeps pointing at the stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub searchSuggestionsHint;

  @NonNull
  public final View searchSuggestionsHintDivider;

  @NonNull
  public final SearchDialogFragmentConstraintLayout searchWrapper;

  @NonNull
  public final BrowserToolbar toolbar;

  /**
   * Sixteen arguments, many of them of the plain View type, are all stored unchecked. Their order
   * must match the parameter list, because mixing up same-typed views still compiles.
   */
  public FragmentSearchDialogBinding(@NonNull SearchDialogFragmentConstraintLayout rootView,
      @NonNull AwesomeBarWrapper awesomeBar, @NonNull TextView clipboardTitle,
      @NonNull TextView clipboardUrl, @NonNull View fillLinkDivider,
      @NonNull View fillLinkFromClipboard, @NonNull ImageView linkIcon, @NonNull View pillWrapper,
      @NonNull View pillWrapperDivider, @NonNull ToggleButton qrScanButton,
      @NonNull ToggleButton searchEnginesShortcutButton, @NonNull Barrier searchHintBottomBarrier,
      @NonNull ViewStub searchSuggestionsHint, @NonNull View searchSuggestionsHintDivider,
      @NonNull SearchDialogFragmentConstraintLayout searchWrapper,
      @NonNull BrowserToolbar toolbar) {
    this.rootView = rootView;
    this.awesomeBar = awesomeBar;
    this.clipboardTitle = clipboardTitle;
    this.clipboardUrl = clipboardUrl;
    this.fillLinkDivider = fillLinkDivider;
    this.fillLinkFromClipboard = fillLinkFromClipboard;
    this.linkIcon = linkIcon;
    this.pillWrapper = pillWrapper;
    this.pillWrapperDivider = pillWrapperDivider;
    this.qrScanButton = qrScanButton;
    this.searchEnginesShortcutButton = searchEnginesShortcutButton;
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
