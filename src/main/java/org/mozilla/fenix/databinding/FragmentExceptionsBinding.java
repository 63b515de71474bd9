package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.browser.R;

/**
 * The view binding class for fragment_exceptions.xml.
 */
public final class FragmentExceptionsBinding implements ViewBinding {
    /**
     * The root view for the fragment.
     */
    public final LinearLayout rootView;

    /**
     * The exceptions layout wrapping view for the fragment showing the exceptions.
     */
    public final LinearLayout exceptionsLayout;

    public FragmentExceptionsBinding(LinearLayout rootView, LinearLayout exceptionsLayout) {
        this.rootView = rootView;
        this.exceptionsLayout = exceptionsLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentExceptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent. Parent only supplies layout
        // parameters, and the caller must attach the returned root itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_exceptions, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root layout is also the exceptions layout.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // The cast above throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmentExceptionsBinding(rootLayout, rootLayout);
    }
}
