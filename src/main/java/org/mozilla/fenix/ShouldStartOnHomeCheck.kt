package org.mozilla.fenix

import android.content.Intent
import org.mozilla.fenix.ext.settings

class ShouldStartOnHomeCheck(private val activity: HomeActivity, private val intent: Intent?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val settings = activity.settings

        // We want to start on home depending on user prefs, but only when we're not explicitly given an intent
        // to open with a url. If HomeActivity was sent an url-intent then use that parameter instead.
        val shouldStartOnHome = when {
            // The first enabled preference wins; four hours is 14,400,000 ms since the last browse
            // activity.
            settings.openHomepageAfterFourHoursOfInactivity ->
                System.currentTimeMillis() - settings.lastBrowseActivity >= ONE_HOUR_MS * 4
            settings.alwaysOpenTheHomepageWhenOpeningTheApp -> true
            settings.alwaysOpenTheLastTabWhenOpeningTheApp -> false
            else -> false
        }
        // A null intent or any action other than ACTION_MAIN always gives false.
        return shouldStartOnHome && intent?.action == Intent.ACTION_MAIN
    }

    companion object {
        private const val ONE_HOUR_MS = 60 * 60 * 1000
    }
}
