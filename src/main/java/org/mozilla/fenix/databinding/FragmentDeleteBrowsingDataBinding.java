package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.mozilla.fenix.settings.deletebrowsingdata.DeleteBrowsingDataItem;

/**
 * The view binding class for fragment_delete_browsing_data.xml.
 */
public final class FragmentDeleteBrowsingDataBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final ConstraintLayout rootView;

    /**
     * The browsing data item for clearing historic browsing data in the history.
     */
    public final DeleteBrowsingDataItem browsingDataItem;

    /**
     * The cached files item for clearing the cache of data files downloaded in the browser.
     */
    public final DeleteBrowsingDataItem cachedFilesItem;

    /**
     * The cookies item for clearing the user cookies in the browser.
     */
    public final DeleteBrowsingDataItem cookiesItem;

    /**
     * The wrapping scroller for all the delete data options and an associated button to clear the
     * selected data if any.
     */
    public final ScrollView deleteBrowsingDataWrapper;

    /**
     * The button for selecting to initiate the data deletion.
     */
    public final MaterialButton deleteData;

    /**
     * The downloads item for clearing the downloaded items in the browser.
     */
    public final DeleteBrowsingDataItem downloadsItem;

    /**
     * The open tabs item for closing the open tabs that the user has opened in the browser.
     */
    public final DeleteBrowsingDataItem openTabsItem;

    /**
     * The progress bar for showing the user that the delete or close operation is in progress.
     */
    public final ProgressBar progressBar;

    /**
     * The site permissions item for clearing the site permissions added to the browser.
     */
    public final DeleteBrowsingDataItem sitePermissionsItem;

    /**
     * Six of these arguments are DeleteBrowsingDataItem, so the compiler cannot catch two of them
     * passed out of order. A swap would make, for example, cookiesItem point at the cached files
     * row. The parameter order follows the field order, which is alphabetical by name.
     */
    public FragmentDeleteBrowsingDataBinding(ConstraintLayout rootView,
                                              DeleteBrowsingDataItem browsingDataItem,
                                              DeleteBrowsingDataItem cachedFilesItem,
                                              DeleteBrowsingDataItem cookiesItem,
                                              ScrollView deleteBrowsingDataWrapper,
                                              MaterialButton deleteData,
                                              DeleteBrowsingDataItem downloadsItem,
                                              DeleteBrowsingDataItem openTabsItem,
                                              ProgressBar progressBar,
                                              DeleteBrowsingDataItem sitePermissionsItem) {
        this.rootView = rootView;
        this.browsingDataItem = browsingDataItem;
        this.cachedFilesItem = cachedFilesItem;
        this.cookiesItem = cookiesItem;
        this.deleteBrowsingDataWrapper = deleteBrowsingDataWrapper;
        this.deleteData = deleteData;
        this.downloadsItem = downloadsItem;
        this.openTabsItem = openTabsItem;
        this.progressBar = progressBar;
        this.sitePermissionsItem = sitePermissionsItem;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root. deleteBrowsingDataWrapper is a ScrollView and so
        // always a different view from this one; scrolling goes through that field.
        return this.rootView;
    }
}
