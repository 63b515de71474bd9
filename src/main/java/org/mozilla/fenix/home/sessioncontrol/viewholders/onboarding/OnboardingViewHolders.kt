/*
 * Provides holders for the home message card and the onboarding rows. Only the section header
 * binds content; every other holder here keeps its view and binds nothing.
 */
package org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.mozilla.fenix.compose.EmptyComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

/**
 * A message card; this app has no messages to show, so it shows nothing.
 */
class MessageCardViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    var messageGlobal: String? = null

    companion object {
        /**
         * Generated once, when the companion is first loaded, so it stays the same for the rest of
         * the process.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * Shows the label its item builds.
 */
class OnboardingSectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Casts itemView to TextView, which throws if the row's layout root is anything else; the
     * label is built from the view's own context.
     */
    fun bind(labelBuilder: (Context) -> String) {
        (itemView as TextView).text = labelBuilder(itemView.context)
    }
}

// The onboarding cards below are not shown by this app.
class OnboardingHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

class OnboardingManualSignInViewHolder(view: View) : RecyclerView.ViewHolder(view)

class OnboardingThemePickerViewHolder(view: View) : RecyclerView.ViewHolder(view)

class OnboardingTrackingProtectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

class OnboardingPrivacyNoticeViewHolder(view: View, interactor: SessionControlInteractor) : RecyclerView.ViewHolder(view)

class OnboardingFinishViewHolder(view: View, interactor: SessionControlInteractor) : RecyclerView.ViewHolder(view)

class OnboardingToolbarPositionPickerViewHolder(view: View) : RecyclerView.ViewHolder(view)
