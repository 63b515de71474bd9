package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mozilla.components.browser.toolbar.BrowserToolbar;

import org.mozilla.fenix.library.history.awesomebar.AwesomeBarWrapper;

/**
 * The view binding class for fragment_history_search_dialog.xml.
 */
public final class FragmentHistorySearchDialogBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final ConstraintLayout rootView;

    /**
     * The awesome bar for showing the history items being searched.
     */
    public final AwesomeBarWrapper awesomeBar;

    /**
     * The pill wrapper view.
     */
    public final View pillWrapper;

    /**
     * The pill wrapper divider for separating the pill wrapper from the rest of the views.
     */
    public final View pillWrapperDivider;

    /**
     * The barrier below the search suggestions hint.
     */
    public final Barrier searchHintBottomBarrier;

    /**
     * The {@link ViewStub} wrapping the layout containing the search suggestions hint information.
     */
    public final ViewStub searchSuggestionsHint;

    /**
     * The divider separating the search hint from the awesomebar.
     */
    public final View searchSuggestionsHintDivider;

    /**
     * The wrapping layout for the search wrapper and the awesomebar within the search dialog
     * fragment.
     */
    public final ConstraintLayout searchWrapper;

    /**
     * The toolbar containing the search text typed by the user to search through the history
     * items.
     */
    public final BrowserToolbar toolbar;

    /**
     * Three arguments are plain Views and two are ConstraintLayouts. Swapping pillWrapper,
     * pillWrapperDivider and searchSuggestionsHintDivider, or rootView and searchWrapper, compiles
     * but binds the wrong view.
     */
    public FragmentHistorySearchDialogBinding(ConstraintLayout rootView,
                                               AwesomeBarWrapper awesomeBar,
                                               View pillWrapper, View pillWrapperDivider,
                                               Barrier searchHintBottomBarrier,
                                               ViewStub searchSuggestionsHint,
                                               View searchSuggestionsHintDivider,
                                               ConstraintLayout searchWrapper,
                                               BrowserToolbar toolbar) {
        this.rootView = rootView;
        this.awesomeBar = awesomeBar;
        this.pillWrapper = pillWrapper;
        this.pillWrapperDivider = pillWrapperDivider;
        this.searchHintBottomBarrier = searchHintBottomBarrier;
        // Once a ViewStub is inflated it removes itself from the hierarchy. This field then still
        // points at the detached stub, not at the inflated hint layout.
        this.searchSuggestionsHint = searchSuggestionsHint;
        this.searchSuggestionsHintDivider = searchSuggestionsHintDivider;
        this.searchWrapper = searchWrapper;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns rootView, which is kept as a separate field from searchWrapper even though both
        // are ConstraintLayouts.
        return this.rootView;
    }
}
