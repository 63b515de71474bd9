/*
 * Delivers a media-metadata change to analytics listeners and offers two lookups from the 1-based
 * codes 1 through 6 to device names. Both lookups share the same table and differ only for other
 * codes: name throws, while stringValueOf returns text.
 */
package mozilla.components.concept.sync;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that calls onMediaMetadataChanged with the metadata given to the constructor.
 */
public final class DeviceType$EnumUnboxingLocalUtility implements ListenerSet.Event {
    @Override
    public void invoke(Object eventListener) {
        ((AnalyticsListener)eventListener).onMediaMetadataChanged(time, metadata);
    }

    private final AnalyticsListener.EventTime time;
    private final MediaMetadata metadata;

    public DeviceType$EnumUnboxingLocalUtility(AnalyticsListener.EventTime time, MediaMetadata metadata) {
        this.time = time;
        this.metadata = metadata;
    }
    
    /**
     * An unknown code reaches throw null, which raises NullPointerException. For example, name(4)
     * returns "TV".
     */
    public static String name(int i) {
      switch (i) {
        case 1:
          return "DESKTOP";
        case 2:
          return "MOBILE";
        case 3:
          return "TABLET";
        case 4:
          return "TV";
        case 5:
          return "VR";
        case 6:
          return "UNKNOWN";
        default:
          throw null;
      }
    }

    /**
     * Same mapping as name, but codes such as 0 or 7 return the string "null" instead of throwing.
     * A code added to one switch must be added to the other to keep the two in step.
     */
    public static String stringValueOf(int i) {
      switch (i) {
        case 1:
          return "DESKTOP";
        case 2:
          return "MOBILE";
        case 3:
          return "TABLET";
        case 4:
          return "TV";
        case 5:
          return "VR";
        case 6:
          return "UNKNOWN";
        default:
          return "null";
      }
    }

}
