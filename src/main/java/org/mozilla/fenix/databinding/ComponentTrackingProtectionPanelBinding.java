/*
 * Holds final references to the views of one inflated panel layout. These include a root
 * ConstraintLayout, two mode containers (normalMode and detailsMode), several headers, two
 * dividers, a back ImageView, a LinkTextView and six pairs of TextViews. The constructor takes the
 * views positionally and assigns the fields from them, and getRoot returns the root. Switching
 * between the two containers and filling in any text is done by whoever holds the binding, since
 * nothing here changes a view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.utils.LinkTextView;

/**
 * ComponentTrackingProtectionPanelBinding holds direct references to the views of its layout.
 */
public final class ComponentTrackingProtectionPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * blockingHeader, notBlockingHeader and detailsBlockingHeader below are three separate
     * TextViews. Setting one of them does not affect the others.
     */
    @NonNull
    public final TextView blockingHeader;

    @NonNull
    public final TextView blockingTextList;

    @NonNull
    public final TextView categoryDescription;

    @NonNull
    public final TextView categoryTitle;

    /**
     * crossSiteTracking and crossSiteTrackingLoaded are two separate TextViews. The same name and
     * nameLoaded pairing repeats for cryptominers, fingerprinters, redirectTrackers,
     * socialMediaTrackers and trackingContent, giving six pairs.
     */
    @NonNull
    public final TextView crossSiteTracking;

    @NonNull
    public final TextView crossSiteTrackingLoaded;

    @NonNull
    public final TextView cryptominers;

    @NonNull
    public final TextView cryptominersLoaded;

    @NonNull
    public final ImageView detailsBack;

    @NonNull
    public final TextView detailsBlockingHeader;

    /**
     * detailsMode and normalMode are each a ConstraintLayout held directly. Their children are
     * reached through their own fields here, not by searching inside these containers.
     */
    @NonNull
    public final ConstraintLayout detailsMode;

    @NonNull
    public final TextView fingerprinters;

    @NonNull
    public final TextView fingerprintersLoaded;

    /**
     * lineDivider and lineDividerDetails are typed as plain View, so only View methods such as
     * visibility apply without a cast.
     */
    @NonNull
    public final View lineDivider;

    @NonNull
    public final View lineDividerDetails;

    @NonNull
    public final ConstraintLayout normalMode;

    @NonNull
    public final TextView notBlockingHeader;

    @NonNull
    public final TextView protectionSettings;

    @NonNull
    public final TextView redirectTrackers;

    @NonNull
    public final TextView redirectTrackersLoaded;

    @NonNull
    public final TextView smartblockDescription;

    /**
     * The only field typed as LinkTextView; every other text field in this binding is a TextView.
     */
    @NonNull
    public final LinkTextView smartblockLearnMore;

    @NonNull
    public final TextView socialMediaTrackers;

    @NonNull
    public final TextView socialMediaTrackersLoaded;

    @NonNull
    public final TextView trackingContent;

    @NonNull
    public final TextView trackingContentLoaded;

    /**
     * Takes twenty-nine positional parameters, twenty of them TextView. A transposed pair of
     * TextView arguments still compiles and binds a view to the wrong field, so callers must pass
     * the views in exactly this order.
     */
    public ComponentTrackingProtectionPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView blockingHeader, @NonNull TextView blockingTextList,
            @NonNull TextView categoryDescription, @NonNull TextView categoryTitle,
            @NonNull TextView crossSiteTracking, @NonNull TextView crossSiteTrackingLoaded,
            @NonNull TextView cryptominers, @NonNull TextView cryptominersLoaded,
            @NonNull ImageView detailsBack, @NonNull TextView detailsBlockingHeader,
            @NonNull ConstraintLayout detailsMode, @NonNull TextView fingerprinters,
            @NonNull TextView fingerprintersLoaded, @NonNull View lineDivider,
            @NonNull View lineDividerDetails, @NonNull ImageView lockIcon,
            @NonNull ConstraintLayout normalMode, @NonNull TextView notBlockingHeader,
            @NonNull ConstraintLayout panelTitle, @NonNull TextView protectionSettings,
            @NonNull TextView redirectTrackers, @NonNull TextView redirectTrackersLoaded,
            @NonNull TextView smartblockDescription,
            @NonNull LinkTextView smartblockLearnMore, @NonNull TextView socialMediaTrackers,
            @NonNull TextView socialMediaTrackersLoaded, @NonNull TextView trackingContent,
            @NonNull TextView trackingContentLoaded) {
        this.rootView = rootView;
        this.blockingHeader = blockingHeader;
        this.blockingTextList = blockingTextList;
        this.categoryDescription = categoryDescription;
        this.categoryTitle = categoryTitle;
        this.crossSiteTracking = crossSiteTracking;
        this.crossSiteTrackingLoaded = crossSiteTrackingLoaded;
        this.cryptominers = cryptominers;
        this.cryptominersLoaded = cryptominersLoaded;
        this.detailsBack = detailsBack;
        this.detailsBlockingHeader = detailsBlockingHeader;
        this.detailsMode = detailsMode;
        this.fingerprinters = fingerprinters;
        this.fingerprintersLoaded = fingerprintersLoaded;
        this.lineDivider = lineDivider;
        this.lineDividerDetails = lineDividerDetails;
        this.normalMode = normalMode;
        this.notBlockingHeader = notBlockingHeader;
        this.protectionSettings = protectionSettings;
        this.redirectTrackers = redirectTrackers;
        this.redirectTrackersLoaded = redirectTrackersLoaded;
        this.smartblockDescription = smartblockDescription;
        this.smartblockLearnMore = smartblockLearnMore;
        this.socialMediaTrackers = socialMediaTrackers;
        this.socialMediaTrackersLoaded = socialMediaTrackersLoaded;
        this.trackingContent = trackingContent;
        this.trackingContentLoaded = trackingContentLoaded;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout that contains both mode containers, not either
        // container itself.
        return rootView;
    }
}
