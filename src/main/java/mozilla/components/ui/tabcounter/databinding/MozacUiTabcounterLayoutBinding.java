/*
 * Holds direct references to views of the inflated tab counter layout, so callers skip repeated
 * findViewById lookups. The constructor only assigns the views passed in, and getRoot returns the
 * root view to meet the ViewBinding contract.
 */
package mozilla.components.ui.tabcounter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MozacUiTabcounterLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final FrameLayout counterRoot;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView counterText;

    /**
     * Expects views that are already inflated; it does no inflation or lookups itself.
     */
    public MozacUiTabcounterLayoutBinding(@NonNull View rootView,
                                          @NonNull ImageView counterBox,
                                          @NonNull FrameLayout counterRoot,
                                          @NonNull TextView counterText) {
        this.counterRoot = counterRoot;
        this.rootView = rootView;
        this.counterText = counterText;
    }
}
