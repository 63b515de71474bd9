package mozilla.components.concept.sync;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The counters passed to the constructor are discarded. Every listener gets the same two calls.
 */
public final class InFlightMigrationState$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override
    public void invoke(Object eventListener) {
        // The video-specific callback runs before the generic decoder one for each listener.
        AnalyticsListener analyticsListener = (AnalyticsListener)eventListener;
        analyticsListener.onVideoDisabled();
        analyticsListener.onDecoderDisabled();
    }

    public InFlightMigrationState$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, DecoderCounters counters) {}
    
    /**
     * 1 gives false and 2 gives true. Any other value throws a NullPointerException, so 0 or
     * unknown codes are not treated as false.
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
