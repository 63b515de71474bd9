package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding class for fragment_default_browser_dialog_sheet.xml.
 */
public final class FragmentDefaultBrowserDialogSheetBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final ConstraintLayout rootView;

    /**
     * The cancel button which will dismiss the dialog.
     */
    public final Button bCancel;

    /**
     * The next button which leads to the next step to set this app as the default browser.
     */
    public final Button bNext;

    /**
     * The title of the dialog sheet.
     */
    public final TextView tvTitle;

    /**
     * Both buttons share the Button type, so passing bCancel and bNext in swapped order compiles
     * and silently reverses which field points at which button.
     */
    public FragmentDefaultBrowserDialogSheetBinding(ConstraintLayout rootView, Button bCancel,
                                                     Button bNext, TextView tvTitle) {
        this.rootView = rootView;
        this.bCancel = bCancel;
        this.bNext = bNext;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
