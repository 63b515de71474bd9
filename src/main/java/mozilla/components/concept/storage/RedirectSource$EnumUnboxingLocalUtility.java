package mozilla.components.concept.storage;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The constructor discards its name and timing arguments, so each instance fires the same fixed
 * callbacks.
 */
public final class RedirectSource$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override
    public void invoke(Object eventListener) {
        // Each listener receives three callbacks in this fixed order. Reordering them changes the
        // order listeners observe.
        AnalyticsListener analyticsListener = (AnalyticsListener)eventListener;
        analyticsListener.onAudioDecoderInitialized$1();
        analyticsListener.onAudioDecoderInitialized();
        analyticsListener.onDecoderInitialized();
    }

    public RedirectSource$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, String s, long l, long l1) {}
    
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
