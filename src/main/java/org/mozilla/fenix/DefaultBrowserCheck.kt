package org.mozilla.fenix

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.delegate.application.MaxBrowserApplicationDelegate
import java.util.concurrent.TimeUnit
import org.mozilla.fenix.ext.openSetDefaultBrowserOption
import org.mozilla.fenix.ext.settings
import timber.log.Timber

class DefaultBrowserCheck(private val activity:HomeActivity) : () -> Unit {

    override fun invoke() {
        Timber.d("checkDefaultBrowserBehavior")
        // The user property is sent only when the application delegate already exists.
        if (MaxBrowserApplicationDelegate.singleton != null) {
            MaxBrowserApplicationDelegate.setUserProperty(
                activity.application,
                "default_browser",
                activity.settings.isDefaultBrowserBlocking.toString()
            )
        }
        // Show default settings dialog if browser is not default browser
        if (activity.settings.isDefaultBrowserBlocking) { // blocked, browser is default, do nothing
            Timber.d("User has default browser.")
        } else if (!activity.settings.isDefaultBrowserBlocking) { // not blocked, browser is not default, ask user to set default browser
            // Once this flag is set, later calls return here. It is set before the theme check, so
            // skipping after a theme update also uses up this chance.
            if (MaxBrowserSettings.getInstance()
                    .hasCheckedSettingDefaultBrowserAfterColdStartingApp
            ) {
                return
            }
            MaxBrowserSettings.getInstance()
                .hasCheckedSettingDefaultBrowserAfterColdStartingApp = true

            if (MaxBrowserSettings.getInstance().isAfterUpdatingTheme) {
                // skip the dialog once right after a theme update
                MaxBrowserSettings.getInstance().isAfterUpdatingTheme = false
                return
            }

            val currentTime = System.currentTimeMillis()
            val firstTimeOfShowDialog =
                MaxBrowserSettings.getInstance().firstTimeOfShowingDefaultBrowserDialog
            // More than a day after the first dialog of the current window, the count resets,
            // starting a new window.
            if (currentTime - firstTimeOfShowDialog > TimeUnit.DAYS.toMillis(1)) {
                MaxBrowserSettings.getInstance().countOfShowingDefaultBrowserDialog = 0
            }
            val countOfShowingDefaultBrowserDialog =
                MaxBrowserSettings.getInstance().countOfShowingDefaultBrowserDialog
            val maxCountOfShowingDefaultBrowserDialog =
                FirebaseRemoteConfig.getInstance().getLong("max_count_of_showing_default_browser_dialog")
                    .toInt()
            // A remote max of zero turns the dialog off, since the count is never below it. With a
            // max of 2, at most two dialogs show per window.
            if (countOfShowingDefaultBrowserDialog < maxCountOfShowingDefaultBrowserDialog) { // max number of showing the dialog comes from remote config
                activity.openSetDefaultBrowserOption()
                MaxBrowserSettings.getInstance()
                    .countOfShowingDefaultBrowserDialog = countOfShowingDefaultBrowserDialog + 1
                if (countOfShowingDefaultBrowserDialog == 0) { // first time showing the dialog, remember when to calculate the time passed since then
                    MaxBrowserSettings.getInstance()
                        .firstTimeOfShowingDefaultBrowserDialog = currentTime
                }
            }
        }
    }
}
