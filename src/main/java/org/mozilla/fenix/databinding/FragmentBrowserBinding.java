/*
 * Binds the main browsing screen. Its SwipeGestureLayout root contains the engine view, select
 * bars for address, card and login prompts, reader controls, a crash view, snackbar and download
 * containers, a tab preview and a find-in-page stub. inflate builds the layout detached,
 * optionally adds it to the parent, and hands the root to bind. bind resolves each child by id in
 * a fixed order, stops at the first missing one and throws with its resource name. It also wraps
 * the included download dialog in its own binding before creating this object.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;
import mozilla.components.concept.engine.EngineView;
import mozilla.components.feature.prompts.address.AddressSelectBar;
import mozilla.components.feature.prompts.creditcard.CreditCardSelectBar;
import mozilla.components.feature.prompts.login.LoginSelectBar;
import mozilla.components.feature.readerview.view.ReaderViewControlsBar;
import mozilla.components.ui.widgets.VerticalSwipeRefreshLayout;

import org.mozilla.fenix.browser.SwipeGestureLayout;
import org.mozilla.fenix.browser.TabPreview;
import org.mozilla.fenix.crashes.CrashContentView;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final SwipeGestureLayout rootView;

  @NonNull
  public final AddressSelectBar addressSelectBar;

  @NonNull
  public final CoordinatorLayout browserLayout;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final CrashContentView crashReporterView;

  @NonNull
  public final CreditCardSelectBar creditCardSelectBar;

  @NonNull
  public final FrameLayout dynamicSnackbarContainer;

  @NonNull
  public final EngineView engineView;

  @NonNull
  public final RelativeLayout fabDownload;

  @NonNull
  public final SwipeGestureLayout gestureLayout;

  @NonNull
  public final LoginSelectBar loginSelectBar;

  @NonNull
  public final ReaderViewControlsBar readerViewControlsBar;

  @NonNull
  public final FrameLayout startDownloadDialogContainer;

  @NonNull
  public final ViewStub stubFindInPage;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabPreview tabPreview;

  @NonNull
  public final DownloadDialogLayoutBinding viewDynamicDownloadDialog;

  /**
   * When built by bind, rootView and gestureLayout receive the same object, so either field
   * reaches the root.
   */
  public FragmentBrowserBinding(@NonNull SwipeGestureLayout rootView,
      @NonNull AddressSelectBar addressSelectBar, @NonNull CoordinatorLayout browserLayout,
      @NonNull TextView btnConvert, @NonNull CrashContentView crashReporterView,
      @NonNull CreditCardSelectBar creditCardSelectBar,
      @NonNull FrameLayout dynamicSnackbarContainer, @NonNull EngineView engineView,
      @NonNull RelativeLayout fabDownload, @NonNull SwipeGestureLayout gestureLayout,
      @NonNull LoginSelectBar loginSelectBar, @NonNull ReaderViewControlsBar readerViewControlsBar,
      @NonNull FrameLayout startDownloadDialogContainer, @NonNull ViewStub stubFindInPage,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull TabPreview tabPreview,
      @NonNull DownloadDialogLayoutBinding viewDynamicDownloadDialog) {
    this.rootView = rootView;
    this.addressSelectBar = addressSelectBar;
    this.browserLayout = browserLayout;
    this.btnConvert = btnConvert;
    this.crashReporterView = crashReporterView;
    this.creditCardSelectBar = creditCardSelectBar;
    this.dynamicSnackbarContainer = dynamicSnackbarContainer;
    this.engineView = engineView;
    this.fabDownload = fabDownload;
    this.gestureLayout = gestureLayout;
    this.loginSelectBar = loginSelectBar;
    this.readerViewControlsBar = readerViewControlsBar;
    this.startDownloadDialogContainer = startDownloadDialogContainer;
    this.stubFindInPage = stubFindInPage;
    this.swipeRefresh = swipeRefresh;
    this.tabPreview = tabPreview;
    this.viewDynamicDownloadDialog = viewDynamicDownloadDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater so the root gets layout params suited to it. Attaching is
   * left to the explicit addView below.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the shared throw below, with id still holding
    // the id just searched.
    missingId: {
      id = R.id.address_select_bar;
      // findChildViewById is generic, so the result takes the variable's type without a written
      // cast. A view of another class under this id throws ClassCastException at this assignment.
      AddressSelectBar addressSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectBar == null) {
        break missingId;
      }
      id = R.id.browser_layout;
      CoordinatorLayout browserLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }
      id = R.id.btn_convert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }
      id = R.id.crash_reporter_view;
      CrashContentView crashReporterView = ViewBindings.findChildViewById(rootView, id);
      if (crashReporterView == null) {
        break missingId;
      }
      id = R.id.credit_card_select_bar;
      CreditCardSelectBar creditCardSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectBar == null) {
        break missingId;
      }
      id = R.id.dynamic_snackbar_container;
      FrameLayout dynamicSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSnackbarContainer == null) {
        break missingId;
      }
      id = R.id.engine_view;
      // This lookup keeps an explicit cast. Its effect matches the inferred casts around it.
      EngineView engineView = (EngineView) ViewBindings.findChildViewById(rootView, id);
      if (engineView == null) {
        break missingId;
      }
      id = R.id.fab_download;
      RelativeLayout fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }
      // The gesture layout is the root itself, not a child, so it needs no lookup or null check. A
      // root of another type throws ClassCastException here.
      SwipeGestureLayout gestureLayout = (SwipeGestureLayout) rootView;
      id = R.id.login_select_bar;
      LoginSelectBar loginSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectBar == null) {
        break missingId;
      }
      id = R.id.reader_view_controls_bar;
      ReaderViewControlsBar readerViewControlsBar = ViewBindings.findChildViewById(rootView, id);
      if (readerViewControlsBar == null) {
        break missingId;
      }
      id = R.id.start_download_dialog_container;
      FrameLayout startDownloadDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadDialogContainer == null) {
        break missingId;
      }
      id = R.id.stub_find_in_page;
      // An inflated ViewStub removes itself from the tree. Binding a root whose find-in-page stub
      // was already inflated therefore fails at this id.
      ViewStub stubFindInPage = ViewBindings.findChildViewById(rootView, id);
      if (stubFindInPage == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      VerticalSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.tab_preview;
      TabPreview tabPreview = ViewBindings.findChildViewById(rootView, id);
      if (tabPreview == null) {
        break missingId;
      }
      id = R.id.view_dynamic_download_dialog;
      // The included download dialog is found as a plain View and then passed to
      // DownloadDialogLayoutBinding.bind.
      View viewDynamicDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicDownloadDialog == null) {
        break missingId;
      }
      // If the nested bind throws, its exception leaves this method directly rather than through
      // the missing-id path below.
      DownloadDialogLayoutBinding binding_viewDynamicDownloadDialog = DownloadDialogLayoutBinding.bind(viewDynamicDownloadDialog);
      // Arguments follow the constructor order. The root goes in twice: once cast as rootView and
      // once as gestureLayout.
      return new FragmentBrowserBinding((SwipeGestureLayout) rootView, addressSelectBar, browserLayout, btnConvert, crashReporterView, creditCardSelectBar, dynamicSnackbarContainer, engineView, fabDownload, gestureLayout, loginSelectBar, readerViewControlsBar, startDownloadDialogContainer, stubFindInPage, swipeRefresh, tabPreview, binding_viewDynamicDownloadDialog);
    }
    // This line is reached only by a break, and id names the first missing view. E.g. if
    // engine_view is absent, every later lookup is skipped and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
