package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.elneren.browser.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mozilla.components.browser.menu.view.MenuButton;
import mozilla.components.ui.tabcounter.TabCounter;

import org.mozilla.fenix.search.toolbar.SearchSelector;

/**
 * The view binding class for fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final CoordinatorLayout rootView;

    /**
     * The view for the bottom bar on the home page.
     */
    public final View bottomBar;

    /**
     * The bottom bar shadow for adding a shadow effect on the bottom bar.
     */
    public final View bottomBarShadow;

    /**
     * The collapsing toolbar layout for the home page.
     */
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The {@link AppBarLayout} of the home page.
     */
    public final AppBarLayout homeAppBar;

    /**
     * The menu button of the home fragment.
     */
    public final MenuButton menuButton;

    /**
     * The private browsing image button for enabling/disabling private browsing on the home page.
     */
    public final ImageButton privateBrowsingButton;

    /**
     * The image view for showing the icon of the search engine on the search view.
     */
    public final ImageView searchEngineIcon;

    /**
     * The search selector on the home page.
     */
    public final SearchSelector searchSelector;

    /**
     * The recycler view holding the home page content.
     */
    public final RecyclerView sessionControlRecyclerView;

    /**
     * The tab counter button.
     */
    public final TabCounter tabButton;

    /**
     * The text view for the search on the home page.
     */
    public final TextView toolbar;

    /**
     * The constraint layout holding the toolbar text view and the search engine icon.
     */
    public final ConstraintLayout toolbarLayout;

    /**
     * The wrapping layout for the linear layout containing the toolbar view.
     */
    public final LinearLayout toolbarWrapper;

    /**
     * The image button for the VPN action.
     */
    public final ImageButton vpnButton;

    /**
     * The image view representing the wallpaper that is picked by the user.
     */
    public final AppCompatImageView wallpaperImageView;

    /**
     * The wordmark image.
     */
    public final ImageView wordmarkText;

    /**
     * Seventeen positional arguments share several types: bottomBar and bottomBarShadow are both
     * View, privateBrowsingButton and vpnButton are both ImageButton, and searchEngineIcon and
     * wordmarkText are both ImageView. Swapping any such pair compiles but binds the wrong view.
     */
    public FragmentHomeBinding(CoordinatorLayout rootView, View bottomBar, View bottomBarShadow,
                                CollapsingToolbarLayout collapsingToolbar, AppBarLayout homeAppBar,
                                MenuButton menuButton, ImageButton privateBrowsingButton,
                                ImageView searchEngineIcon, SearchSelector searchSelector,
                                RecyclerView sessionControlRecyclerView, TabCounter tabButton,
                                TextView toolbar, ConstraintLayout toolbarLayout,
                                LinearLayout toolbarWrapper, ImageButton vpnButton,
                                AppCompatImageView wallpaperImageView, ImageView wordmarkText) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarShadow = bottomBarShadow;
        this.collapsingToolbar = collapsingToolbar;
        this.homeAppBar = homeAppBar;
        this.menuButton = menuButton;
        this.privateBrowsingButton = privateBrowsingButton;
        this.searchEngineIcon = searchEngineIcon;
        this.searchSelector = searchSelector;
        this.sessionControlRecyclerView = sessionControlRecyclerView;
        this.tabButton = tabButton;
        // Despite its name, toolbar is typed as a TextView, so only TextView methods are available
        // on it.
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarWrapper = toolbarWrapper;
        this.vpnButton = vpnButton;
        // wallpaperImageView is declared as AppCompatImageView, so a plain ImageView cannot be
        // passed for it. Any AppCompatImageView would also be accepted for searchEngineIcon or
        // wordmarkText.
        this.wallpaperImageView = wallpaperImageView;
        this.wordmarkText = wordmarkText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout root, not homeAppBar or toolbarWrapper.
        return this.rootView;
    }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.bottom_bar_shadow;
      View bottomBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarShadow == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.home_app_bar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }
      id = R.id.menu_button;
      MenuButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.private_browsing_button;
      ImageButton privateBrowsingButton = ViewBindings.findChildViewById(rootView, id);
      if (privateBrowsingButton == null) {
        break missingId;
      }
      id = R.id.search_engine_icon;
      ImageView searchEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchEngineIcon == null) {
        break missingId;
      }
      id = R.id.search_selector;
      SearchSelector searchSelector = ViewBindings.findChildViewById(rootView, id);
      if (searchSelector == null) {
        break missingId;
      }
      id = R.id.session_control_recycler_view;
      RecyclerView sessionControlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionControlRecyclerView == null) {
        break missingId;
      }
      id = R.id.tab_button;
      TabCounter tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.toolbar_wrapper;
      LinearLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }
      id = R.id.vpn_button;
      ImageButton vpnButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnButton == null) {
        break missingId;
      }
      id = R.id.wallpaper_image_view;
      AppCompatImageView wallpaperImageView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImageView == null) {
        break missingId;
      }
      id = R.id.wordmark_text;
      ImageView wordmarkText = ViewBindings.findChildViewById(rootView, id);
      if (wordmarkText == null) {
        break missingId;
      }
      return new FragmentHomeBinding((CoordinatorLayout) rootView, bottomBar, bottomBarShadow, collapsingToolbar, homeAppBar, menuButton, privateBrowsingButton, searchEngineIcon, searchSelector, sessionControlRecyclerView, tabButton, toolbar, toolbarLayout, toolbarWrapper, vpnButton, wallpaperImageView, wordmarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
