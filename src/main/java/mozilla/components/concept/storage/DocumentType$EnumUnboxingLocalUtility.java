/*
 * Pairs a stored load-start event, replayed to analytics listeners, with a lookup that turns the
 * 1-based codes 1 and 2 into the labels Regular and Media.
 */
package mozilla.components.concept.storage;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that calls onLoadStarted with the arguments given to the constructor.
 */
public final class DocumentType$EnumUnboxingLocalUtility implements ListenerSet.Event {
    /**
     * The cast throws ClassCastException for any listener that is not an AnalyticsListener. The
     * fields are final and set only in the constructor, so every listener sees the same three
     * values.
     */
    @Override
    public void invoke(Object eventListener) {
        ((AnalyticsListener)eventListener).onLoadStarted(time, info, data);
    }

    private final AnalyticsListener.EventTime time;
    private final LoadEventInfo info;
    private final MediaLoadData data;

    public DocumentType$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, LoadEventInfo info,
            MediaLoadData data) {
        this.time = time;
        this.info = info;
        this.data = data;
    }
    
    /**
     * Any code other than 1 or 2, including 0, returns the four-letter text "null" rather than a
     * null reference. For example, stringValueOf(2) gives "Media".
     */
    public static String stringValueOf(int obje) {
      switch (obje) {
        case 1:
          return "Regular";
        case 2:
          return "Media";
        default:
          return "null";
      }
    }

}
