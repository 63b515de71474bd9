/*
 * Holds final references to eleven views of one inflated layout. These are a root
 * ConstraintLayout, two further ConstraintLayouts, a TabLayout, a ViewPager2, two ImageButtons, a
 * TextView and three plain Views. The constructor stores each as given, and getRoot returns the
 * root for attaching.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * ComponentTabstray2Binding holds direct references to the views of its layout.
 */
public final class ComponentTabstray2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton exitMultiSelect;

    @NonNull
    public final View handle;

    @NonNull
    public final ConstraintLayout infoBanner;

    @NonNull
    public final TextView multiselectTitle;

    /**
     * The binding only stores the TabLayout and the ViewPager2 below. It does not connect tab
     * selection to pager pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageButton tabTrayOverflow;

    @NonNull
    public final ConstraintLayout tabWrapper;

    @NonNull
    public final ViewPager2 tabsTray;

    @NonNull
    public final View topBar;

    /**
     * Parameters are positional and several share a type: three Views, three ConstraintLayouts and
     * two ImageButtons. Swapping two arguments of the same type still compiles but wires the wrong
     * view to a field.
     */
    public ComponentTabstray2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageButton exitMultiSelect, @NonNull View handle,
            @NonNull ConstraintLayout infoBanner, @NonNull TextView multiselectTitle,
            @NonNull TabLayout tabLayout, @NonNull ImageButton tabTrayOverflow,
            @NonNull ConstraintLayout tabWrapper, @NonNull ViewPager2 tabsTray,
            @NonNull View topBar) {
        this.rootView = rootView;
        this.divider = divider;
        this.exitMultiSelect = exitMultiSelect;
        this.handle = handle;
        this.infoBanner = infoBanner;
        this.multiselectTitle = multiselectTitle;
        this.tabLayout = tabLayout;
        this.tabTrayOverflow = tabTrayOverflow;
        this.tabWrapper = tabWrapper;
        this.tabsTray = tabsTray;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
