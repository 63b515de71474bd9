/*
 * Holds final references to a LinearLayout root and eight child views of one inflated layout:
 * three ImageViews, four TextViews and a second LinearLayout. The constructor stores each as
 * given, and getRoot returns the root so the whole tree can be attached. The binding holds no
 * state of its own beyond these references.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ConnectionDetailsWebsiteInfoBinding holds direct references to the views of its layout.
 */
public final class ConnectionDetailsWebsiteInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView certificateInfo;

    @NonNull
    public final ImageView detailsBack;

    @NonNull
    public final ImageView faviconImage;

    /**
     * securityInfo and securityInfoIcon are separate views, so the text and the icon are updated
     * independently. Nothing in the binding keeps them consistent.
     */
    @NonNull
    public final TextView securityInfo;

    @NonNull
    public final ImageView securityInfoIcon;

    @NonNull
    public final TextView title;

    /**
     * Same type as rootView but a separate field. getRoot returns rootView, not this container.
     */
    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView url;

    public ConnectionDetailsWebsiteInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView certificateInfo, @NonNull ImageView detailsBack,
            @NonNull ImageView faviconImage, @NonNull TextView securityInfo,
            @NonNull ImageView securityInfoIcon, @NonNull TextView title,
            @NonNull LinearLayout titleContainer, @NonNull TextView url) {
        this.rootView = rootView;
        this.certificateInfo = certificateInfo;
        this.detailsBack = detailsBack;
        this.faviconImage = faviconImage;
        this.securityInfo = securityInfo;
        this.securityInfoIcon = securityInfoIcon;
        this.title = title;
        this.titleContainer = titleContainer;
        this.url = url;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
