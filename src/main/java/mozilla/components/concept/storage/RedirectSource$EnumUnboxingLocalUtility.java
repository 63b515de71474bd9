package mozilla.components.concept.storage;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the decoder name and timings given to the constructor to both audio decoder callbacks.
 */
public final class RedirectSource$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override
    public void invoke(Object eventListener) {
        // Each listener receives the callbacks in this fixed order. Reordering them changes the
        // order listeners observe.
        AnalyticsListener analyticsListener = (AnalyticsListener)eventListener;
        analyticsListener.onAudioDecoderInitialized(time, s, l1);
        analyticsListener.onAudioDecoderInitialized(time, s, l, l1);
    }

    private final AnalyticsListener.EventTime time;
    private final String s;
    private final long l;
    private final long l1;

    public RedirectSource$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, String s, long l, long l1) {
        this.time = time;
        this.s = s;
        this.l = l;
        this.l1 = l1;
    }
    
    /**
     * 1 maps to "TEMPORARY" and 2 to "PERMANENT". Other codes return the text "null".
     */
    public static String stringValueOf(int i) {
      switch (i) {
        case 1:
          return "TEMPORARY";
        case 2:
          return "PERMANENT";
        default:
          return "null";
      }
    }

}
