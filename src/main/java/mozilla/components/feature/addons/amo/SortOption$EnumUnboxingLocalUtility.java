/*
 * Serves two unrelated roles. As a ListenerSet.Event, it stores an event time and a flag, and when
 * invoked it passes both to an AnalyticsListener's skip-silence callback. Its static getValue maps
 * codes 1 to 6 to sort keys, giving each key a plain form and a minus-prefixed form.
 */
package mozilla.components.feature.addons.amo;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SortOption$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(eventTime, enabled);
    }

    public static String getValue(int i) {
        if (i == 1) {
            return "popularity";
        }
        if (i == 2) {
            return "-popularity";
        }
        if (i == 3) {
            return "name";
        }
        if (i == 4) {
            return "-name";
        }
        if (i == 5) {
            return "added";
        }
        if (i == 6) {
            return "-added";
        }
        // Any code outside 1 to 6 ends here, and throwing null raises a NullPointerException.
        throw null;
    }

    private final AnalyticsListener.EventTime eventTime;
    private final boolean enabled;

    public SortOption$EnumUnboxingLocalUtility(AnalyticsListener.EventTime eventTime2, boolean z) {
        this.eventTime = eventTime2;
        this.enabled = z;
    }
}
