package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import mozilla.components.concept.engine.EngineView;
import mozilla.components.feature.prompts.address.AddressSelectBar;
import mozilla.components.feature.prompts.creditcard.CreditCardSelectBar;
import mozilla.components.feature.prompts.login.LoginSelectBar;
import mozilla.components.feature.readerview.view.ReaderViewControlsBar;
import mozilla.components.ui.widgets.VerticalSwipeRefreshLayout;

import org.mozilla.fenix.browser.SwipeGestureLayout;
import org.mozilla.fenix.browser.TabPreview;
import org.mozilla.fenix.crashes.CrashContentView;

/**
 * Holds the browser screen views. rootView and gestureLayout have the same type, and nothing here
 * stops both from being the same instance.
 */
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

  /**
   * The find-in-page layout is inflated from this stub on demand. The field keeps referring to the
   * stub after that.
   */
  @NonNull
  public final ViewStub stubFindInPage;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabPreview tabPreview;

  /**
   * A binding for the included download dialog layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final DownloadDialogLayoutBinding viewDynamicDownloadDialog;

  /**
   * All seventeen arguments are stored unchanged. Several share a type, such as the two
   * SwipeGestureLayouts and the two FrameLayouts, so swapping them compiles and binds the wrong
   * view.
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
}
