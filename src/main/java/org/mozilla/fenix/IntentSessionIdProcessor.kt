/*
 * Wraps HomeActivity.getIntentSessionId as a function from SafeIntent to an optional session id.
 */
package org.mozilla.fenix

import mozilla.components.support.utils.SafeIntent

class IntentSessionIdProcessor(private val activity: HomeActivity) :
    (SafeIntent) -> String? {

    override fun invoke(intent: SafeIntent): String? {
        return activity.getIntentSessionId(intent)
    }

}
