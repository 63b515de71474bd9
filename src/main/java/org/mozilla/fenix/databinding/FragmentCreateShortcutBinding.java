package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding class for fragment_create_shortcut.xml.
 */
public final class FragmentCreateShortcutBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final FrameLayout rootView;

    /**
     * The add button for selecting to add the shortcut.
     */
    public final Button addButton;

    /**
     * The cancel button for selecting to cancel the shortcut creation.
     */
    public final Button cancelButton;

    /**
     * The wrapping view for the shortcut creation dialog.
     */
    public final FrameLayout createShortcutWrapper;

    /**
     * The {@link ImageView} for showing the favicon image to represent the shortcut.
     */
    public final ImageView faviconImage;

    /**
     * The text field for the shortcut name.
     */
    public final EditText shortcutText;

    /**
     * Stores each view as given, with no lookup or checks. Every field is final, so the binding
     * keeps pointing at these same views for its whole life.
     */
    public FragmentCreateShortcutBinding(FrameLayout rootView, Button addButton, Button cancelButton,
                                          FrameLayout createShortcutWrapper, ImageView faviconImage,
                                          EditText shortcutText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.createShortcutWrapper = createShortcutWrapper;
        this.faviconImage = faviconImage;
        this.shortcutText = shortcutText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same FrameLayout held in rootView, exposed only as a View to satisfy
        // ViewBinding.
        return this.rootView;
    }
}
