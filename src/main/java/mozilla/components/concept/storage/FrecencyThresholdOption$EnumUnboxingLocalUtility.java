/*
 * Carries a media-item transition to analytics listeners and maps the codes 1 and 2 to the names
 * NONE and SKIP_ONE_TIME_PAGES. The event's three values are fixed at construction and handed
 * unchanged to each listener.
 */
package mozilla.components.concept.storage;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that calls onMediaItemTransition with the arguments given to the constructor.
 */
public final class FrecencyThresholdOption$EnumUnboxingLocalUtility implements ListenerSet.Event {
    /**
     * Casting throws ClassCastException for a listener of any other type.
     */
    @Override
    public void invoke(Object eventListener) {
        ((AnalyticsListener)eventListener).onMediaItemTransition(time, item, i);
    }

    private final AnalyticsListener.EventTime time;
    private final MediaItem item;
    private final int i;

    public FrecencyThresholdOption$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, MediaItem item, int i) {
        this.time = time;
        this.item = item;
        this.i = i;
    }
    
    /**
     * Codes outside 1 and 2 fall to the default and yield the text "null". For example,
     * stringValueOf(1) is "NONE".
     */
    public static String stringValueOf(int i) {
      switch (i) {
        case 1:
          return "NONE";
        case 2:
          return "SKIP_ONE_TIME_PAGES";
        default:
          return "null";
      }
    }

}
