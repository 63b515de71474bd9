/*
 * Holds references to the child views of the bookmark editing screen and builds them from an
 * inflated root view. The static bind method checks eight child IDs in a fixed order, keeps six of
 * the views and passes them with the root to the constructor, which stores them in public final
 * fields. The checks are nested, so the first lookup that returns null skips all the lookups after
 * it and falls through to the exception at the end. getRoot hands back the root so callers can
 * attach or display the whole layout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elneren.browser.R;

import org.mozilla.fenix.utils.ClearableEditText;

/**
 * The view binding class for fragment_edit_bookmark.xml.
 */
public final class FragmentEditBookmarkBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final LinearLayout rootView;

    /**
     * The bookmark name edit view for the bookmark name entry.
     */
    public final ClearableEditText bookmarkNameEdit;

    /**
     * The bookmark parent folder selector for choosing the folder to place the bookmark in.
     */
    public final TextView bookmarkParentFolderSelector;

    /**
     * The bookmark URL edit view for the bookmark URL entry.
     */
    public final ClearableEditText bookmarkUrlEdit;

    /**
     * The bookmark URL label for guidance for the user on the bookmark URL input.
     */
    public final TextView bookmarkUrlLabel;

    /**
     * The wrapping input layout for the bookmark URL edit view.
     */
    public final TextInputLayout inputLayoutBookmarkUrl;

    /**
     * The {@link ProgressBar} which shows a busy state.
     */
    public final ProgressBar progressBarBookmark;

    /**
     * Stores each reference exactly as given, with no null checks; bind is the path that confirms
     * every view exists before calling this.
     */
    public FragmentEditBookmarkBinding(LinearLayout rootView, ClearableEditText bookmarkNameEdit,
                                        TextView bookmarkParentFolderSelector,
                                        ClearableEditText bookmarkUrlEdit, TextView bookmarkUrlLabel,
                                        TextInputLayout inputLayoutBookmarkUrl,
                                        ProgressBar progressBarBookmark) {
        this.rootView = rootView;
        this.bookmarkNameEdit = bookmarkNameEdit;
        this.bookmarkParentFolderSelector = bookmarkParentFolderSelector;
        this.bookmarkUrlEdit = bookmarkUrlEdit;
        this.bookmarkUrlLabel = bookmarkUrlLabel;
        this.inputLayoutBookmarkUrl = inputLayoutBookmarkUrl;
        this.progressBarBookmark = progressBarBookmark;
    }

    /**
     * Returns the same LinearLayout the constructor received, which bind obtains by casting the
     * view passed to it.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up all required child views; throws naming the first missing one.
     */
    @NonNull
    public static FragmentEditBookmarkBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a failed check it still holds the ID of the
        // view that was not found; the exception message is built from it.
        int id;
        {
            // The folder label must exist for binding to succeed, but it is only checked and not
            // kept in any field.
            id = R.id.bookmark_folder_label;
            TextView bookmarkFolderLabel = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkFolderLabel != null) {
                id = R.id.bookmarkNameEdit;
                ClearableEditText bookmarkNameEdit = ViewBindings.findChildViewById(rootView, id);
                if (bookmarkNameEdit != null) {
                    // Like the folder label, the name label is only required to be present and is
                    // not kept in a field.
                    id = R.id.bookmark_name_label;
                    TextView bookmarkNameLabel = ViewBindings.findChildViewById(rootView, id);
                    if (bookmarkNameLabel != null) {
                        id = R.id.bookmarkParentFolderSelector;
                        TextView bookmarkParentFolderSelector = ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (bookmarkParentFolderSelector != null) {
                            id = R.id.bookmarkUrlEdit;
                            ClearableEditText bookmarkUrlEdit = ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (bookmarkUrlEdit != null) {
                                id = R.id.bookmarkUrlLabel;
                                TextView bookmarkUrlLabel = ViewBindings.findChildViewById(
                                        rootView, id
                                );
                                if (bookmarkUrlLabel != null) {
                                    id = R.id.inputLayoutBookmarkUrl;
                                    TextInputLayout inputLayoutBookmarkUrl = ViewBindings
                                            .findChildViewById(rootView, id);
                                    if (inputLayoutBookmarkUrl != null) {
                                        id = R.id.progress_bar_bookmark;
                                        ProgressBar progressBarBookmark = ViewBindings
                                                .findChildViewById(rootView, id);
                                        if (progressBarBookmark != null) {
                                            // The root is cast to LinearLayout here, so a root of
                                            // any other type throws a ClassCastException rather
                                            // than the NullPointerException below.
                                            return new FragmentEditBookmarkBinding(
                                                    (LinearLayout) rootView,
                                                    bookmarkNameEdit,
                                                    bookmarkParentFolderSelector,
                                                    bookmarkUrlEdit,
                                                    bookmarkUrlLabel,
                                                    inputLayoutBookmarkUrl,
                                                    progressBarBookmark
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight checks fails. For example, if every other view exists
        // but progress_bar_bookmark does not, id was last set to that ID, so the message names its
        // resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
