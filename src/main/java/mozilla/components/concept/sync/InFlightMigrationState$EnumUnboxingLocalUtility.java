/*
 * Sends a video-disabled event with its decoder counters to analytics listeners, and converts the
 * codes 1 and 2 into a boolean.
 */
package mozilla.components.concept.sync;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that calls onVideoDisabled with the counters given to the constructor.
 */
public final class InFlightMigrationState$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override
    public void invoke(Object eventListener) {
        // The cast throws ClassCastException if a listener is not an AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener)eventListener;
        analyticsListener.onVideoDisabled(time, counters);
    }

    private final AnalyticsListener.EventTime time;
    private final DecoderCounters counters;

    public InFlightMigrationState$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, DecoderCounters counters) {
        this.time = time;
        this.counters = counters;
    }
    
    /**
     * Code 1 yields false and code 2 yields true. Any other value, including 0, reaches throw null
     * and raises NullPointerException instead of returning a default.
     */
    public static boolean getReuseSessionToken(int i) {
      switch (i) {
        case 1:
          return false;
        case 2:
          return true;
        default:
          throw null;
      }
    }

}
